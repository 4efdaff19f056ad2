/*
 * Holds one directory entry's link, phone, address, site and email. The constructor sets these
 * strings once and nothing changes them afterwards; an empty string is kept as it is.
 */
package com.tordarel.saintcalais.model;

public class FicheAnnuaire {
    private String lien;
    private String tel;
    private String adresse;
    private String site;
    private String email;

    public FicheAnnuaire(String lien, String tel, String adresse, String site, String email) {
        this.lien = lien;
        this.tel = tel;
        this.adresse = adresse;
        this.site = site;
        this.email = email;
    }

    public String getLien() {
        return lien;
    }

    public String getTel() {
        return tel;
    }

    public String getAdresse() {
        return adresse;
    }

    public String getSite() {
        return site;
    }

    public String getEmail() {
        return email;
    }
}
