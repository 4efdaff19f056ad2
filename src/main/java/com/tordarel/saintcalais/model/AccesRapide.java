/*
 * Carries one quick-access entry between the web service, the screen and the database. Its fields
 * mirror the ACCES_RAPIDE columns, and being Serializable lets a list of entries travel in an
 * Intent extra.
 */
package com.tordarel.saintcalais.model;

import java.io.Serializable;

/**
 * Accès rapide servi par le web service. Les noms des champs sont les clés du JSON, que Gson
 * remplit tels quels.
 */
public class AccesRapide implements Serializable {
    private int menu_id;
    private String titre;
    private int ordre;
    private String type;
    private String type_label;
    private String url;
    private String last_update;
    private int object_id;
    /**
     * It is neither a constructor argument nor a table column, so it stays false unless
     * setChecked, or a checked key in the JSON, sets it.
     */
    private boolean checked;

    public AccesRapide(int menu_id, String titre, int ordre, String type, String type_label, String url, String last_update, int object_id) {
        this.menu_id = menu_id;
        this.titre = titre;
        this.ordre = ordre;
        this.type = type;
        this.type_label = type_label;
        this.url = url;
        this.last_update = last_update;
        this.object_id = object_id;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public String getTitre() {
        return titre;
    }

    public int getOrdre() {
        return ordre;
    }

    /**
     * The only setter besides setChecked, so ordre can be renumbered after the entry is built.
     */
    public void setOrdre(int ordre) {
        this.ordre = ordre;
    }

    public String getType() {
        return type;
    }

    public String getType_label() {
        return type_label;
    }

    public String getUrl() {
        return url;
    }

    public String getLast_update() {
        return last_update;
    }

    public int getObject_id() {
        return object_id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
