/*
 * Holds the name of one bookable room, set once by the constructor.
 */
package com.tordarel.saintcalais.model;

public class ResaSalle {
    private String nom;

    public ResaSalle(String nom) {
        this.nom = nom;
    }

    public String getNom() {
        return nom;
    }
}
