/*
 * Renders the action labels of a directory-entry popup menu, dimming each action whose
 * FicheAnnuaire field is empty: share uses the link, call the phone, directions the address, plus
 * the site and email. Labels are matched by exact text. Only the share and call rows are also
 * disabled; the others stay enabled at half alpha.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.model.FicheAnnuaire;

import java.util.ArrayList;

public class PopupDtlAnnuaireAdapter extends ArrayAdapter<String> {
    private Context context;
    private ArrayList<String> popupList;
    private FicheAnnuaire detailsAnnuaire;

    public PopupDtlAnnuaireAdapter(Context context, ArrayList<String> menuList, FicheAnnuaire detailsAnnuaire) {
        super(context, 0 , menuList);
        this.context = context;
        this.popupList = menuList;
        this.detailsAnnuaire = detailsAnnuaire;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View customLayout = LayoutInflater.from(context).inflate(R.layout.menu_popup_item, parent, false);

        // Populate the data into the template view using the data object
        String menu = popupList.get(position);
        TextView txtmenu = customLayout.findViewById(R.id.txItem);
        txtmenu.setText(menu);

        // The field getter runs before the label comparison, so all five fields are read for every
        // row whatever its label.
        if (detailsAnnuaire.getLien().equals("") && txtmenu.getText().equals("PARTAGER L'ARTICLE")) {
            txtmenu.setAlpha(0.5f);
            txtmenu.setEnabled(false);
        }

        if (detailsAnnuaire.getTel().equals("") && txtmenu.getText().equals("TÉLÉPHONER")) {
            txtmenu.setAlpha(0.5f);
            txtmenu.setEnabled(false);
        }

        // The address is treated as missing only when it equals a single space, not when it is
        // empty.
        if (detailsAnnuaire.getAdresse().equals(" ") && txtmenu.getText().equals("S'Y RENDRE")) {
            txtmenu.setAlpha(0.5f);
        }

        if (detailsAnnuaire.getSite().equals("") && txtmenu.getText().equals("VOIR LE SITE WEB")) {
            txtmenu.setAlpha(0.5f);
        }

        if (detailsAnnuaire.getEmail().equals("") && txtmenu.getText().equals("ENVOYER UN MAIL")) {
            txtmenu.setAlpha(0.5f);
        }

        return customLayout;
    }
}
