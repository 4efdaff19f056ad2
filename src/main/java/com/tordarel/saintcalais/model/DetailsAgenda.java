/*
 * Groups an agenda event's extra data: the event link, plus three nested holders for the
 * organiser's phone and mail, the venue address, and the site and calendar links. Every value is
 * set once in a constructor and is only read afterwards. The agenda popup reads these strings to
 * decide how its actions look, and AdaptersTest shows an empty or blank value dimming its action.
 */
package com.tordarel.saintcalais.model;

/**
 * Détails d'un évènement de l'agenda : son organisateur, son lieu et ses liens.
 */
public class DetailsAgenda {
    private String url_evenement;
    private Organisateur organisateur;
    private Lieu lieu;
    private Detail detail;

    public DetailsAgenda(String url_evenement, Organisateur organisateur, Lieu lieu, Detail detail) {
        this.url_evenement = url_evenement;
        this.organisateur = organisateur;
        this.lieu = lieu;
        this.detail = detail;
    }

    public String getUrl_evenement() {
        return url_evenement;
    }

    public Organisateur getOrganisateur() {
        return organisateur;
    }

    public Lieu getLieu() {
        return lieu;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * Static nested, so it can be built on its own and passed to the DetailsAgenda constructor.
     */
    public static class Organisateur {
        private String telephone;
        private String mail;

        public Organisateur(String telephone, String mail) {
            this.telephone = telephone;
            this.mail = mail;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getMail() {
            return mail;
        }
    }

    public static class Lieu {
        private String adresse;

        public Lieu(String adresse) {
            this.adresse = adresse;
        }

        public String getAdresse() {
            return adresse;
        }
    }

    public static class Detail {
        private String site;
        private String gcal;

        public Detail(String site, String gcal) {
            this.site = site;
            this.gcal = gcal;
        }

        public String getSite() {
            return site;
        }

        public String getGcal() {
            return gcal;
        }
    }
}
