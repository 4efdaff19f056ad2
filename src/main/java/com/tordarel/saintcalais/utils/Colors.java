package com.tordarel.saintcalais.utils;

import android.graphics.Color;

public class Colors {
    /* Multiplie le rouge, le vert et le bleu par factor (bornés à 0..255), l'alpha reste */
    public static int darker(int color, float factor) {
        return Color.argb(Color.alpha(color),
                scale(Color.red(color), factor),
                scale(Color.green(color), factor),
                scale(Color.blue(color), factor));
    }

    private static int scale(int component, float factor) {
        return Math.max(0, Math.min(255, Math.round(component * factor)));
    }
}
