/*
 * Checks connectivity once, as a side effect of construction, and keeps no state.
 */
package com.tordarel.saintcalais.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Vérifie dès sa création que l'appareil est connecté, et prévient l'utilisateur sinon.
 */
public class Connexion {

    public Connexion(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network and a network that is not connected both count as offline. The toast
        // only warns; it does not stop the caller.
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(context, "Aucune connexion internet", Toast.LENGTH_LONG).show();
        }
    }
}
