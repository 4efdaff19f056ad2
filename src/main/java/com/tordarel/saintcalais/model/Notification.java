/*
 * Holds one received notification: its name, send date, content and read flag, all fixed at
 * construction. NotificationAdapter dims read rows, as AdaptersTest checks.
 */
package com.tordarel.saintcalais.model;

public class Notification {
    private String nom;
    private String date_envoi;
    private String contenu;
    private boolean estLue;

    public Notification(String nom, String date_envoi, String contenu, boolean estLue) {
        this.nom = nom;
        this.date_envoi = date_envoi;
        this.contenu = contenu;
        this.estLue = estLue;
    }

    public String getNom() {
        return nom;
    }

    public String getDate_envoi() {
        return date_envoi;
    }

    public String getContenu() {
        return contenu;
    }

    public boolean isEstLue() {
        return estLue;
    }
}
