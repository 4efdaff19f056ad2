/*
 * Holds one row of the useful-numbers list, with all four values fixed by the constructor.
 */
package com.tordarel.saintcalais.model;

/**
 * Numéro utile, ou en-tête de la section de sa catégorie quand sectionHeader est vrai.
 */
public class NumeroUtile {
    /**
     * Header rows use categorie as their title, while nom and numero fill ordinary rows;
     * AdaptersTest shows a header with an empty categorie titled "Autres".
     */
    private boolean sectionHeader;
    private String categorie;
    private String nom;
    private String numero;

    public NumeroUtile(boolean sectionHeader, String categorie, String nom, String numero) {
        this.sectionHeader = sectionHeader;
        this.categorie = categorie;
        this.nom = nom;
        this.numero = numero;
    }

    public boolean isSectionHeader() {
        return sectionHeader;
    }

    public String getCategorie() {
        return categorie;
    }

    public String getNom() {
        return nom;
    }

    public String getNumero() {
        return numero;
    }
}
