/*
 * Checks the drawer menu end to end on a RubriqueActivity. The menuR button opens the right
 * drawer, and the single group expands into its two entries. Tapping "Paiement TIPI" starts
 * TIPIActivity, and Back closes an open drawer while the screen stays open.
 */
package com.tordarel.saintcalais.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordarel.saintcalais.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /**
     * Runs the main looper for a simulated second, then computeScroll advances the drawer's slide
     * and a last idle runs whatever that posted, so isDrawerOpen sees the final state.
     */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the menu out at 480 × 800, because a RecyclerView creates no child rows until it is
     * measured and laid out.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void menuOpensGroupAndStartsChildScreenAndBackClosesDrawer() {
        RubriqueActivity activity = Robolectric.buildActivity(RubriqueActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);

        activity.findViewById(R.id.menuR).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        RecyclerView menu = activity.findViewById(R.id.menuList);
        layout(menu);
        // While collapsed, only the group row exists. After the click, the group row and its two
        // entries make 3 children, and the TIPI entry sits at index 2.
        assertEquals(1, menu.getChildCount());
        menu.getChildAt(0).performClick();
        layout(menu);
        assertEquals(3, menu.getChildCount());
        assertEquals("Paiement TIPI", ((TextView) menu.getChildAt(2).findViewById(R.id.subtitle)).getText().toString());

        menu.getChildAt(2).performClick();
        assertEquals(TIPIActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        drawer.openDrawer(Gravity.END);
        settle(drawer);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(activity.isFinishing());
    }
}
