/*
 * Renders the action labels of an event-detail popup menu and greys out the actions the event
 * cannot support. Each row shows its label from the given list. When the label matches one of six
 * fixed action texts and the matching DetailsAgenda field is empty, the row is dimmed to half
 * alpha, and the share and call rows are also disabled.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.model.DetailsAgenda;

import java.util.ArrayList;

public class PopupDtlAgendaAdapter extends ArrayAdapter<String>{
    private Context context;
    private ArrayList<String> popupList;
    private DetailsAgenda detailsAgenda;

    public PopupDtlAgendaAdapter(Context context, ArrayList<String> menuList, DetailsAgenda detailsAgenda) {
        super(context, 0 , menuList);
        this.context = context;
        this.popupList = menuList;
        this.detailsAgenda = detailsAgenda;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View customLayout = LayoutInflater.from(context).inflate(R.layout.menu_popup_item, parent, false);

        // Populate the data into the template view using the data object
        String menu = popupList.get(position);
        TextView txtmenu = customLayout.findViewById(R.id.txItem);
        txtmenu.setText(menu);

        // Labels are matched by exact text, so a label whose wording or case differs is never
        // dimmed. The field getter runs before the label test, so every check reads its
        // DetailsAgenda field, including the organizer and place lookups, on every row whatever
        // its label.
        if (detailsAgenda.getUrl_evenement().equals("") && txtmenu.getText().equals("PARTAGER L'ARTICLE")) {
            txtmenu.setAlpha(0.5f);
            txtmenu.setEnabled(false);
        }

        if (detailsAgenda.getOrganisateur().getTelephone().equals("") && txtmenu.getText().equals("TÉLÉPHONER")) {
            txtmenu.setAlpha(0.5f);
            txtmenu.setEnabled(false);
        }

        // The address counts as missing only when it equals a single space, whereas the other
        // fields are compared to the empty string. This row, like the three after it, is dimmed
        // but stays enabled.
        if (detailsAgenda.getLieu().getAdresse().equals(" ") && txtmenu.getText().equals("SE RENDRE À L'ÉVÈNEMENT")) {
            txtmenu.setAlpha(0.5f);
        }

        if (detailsAgenda.getDetail().getSite().equals("") && txtmenu.getText().equals("VOIR LE SITE WEB")) {
            txtmenu.setAlpha(0.5f);
        }

        if (detailsAgenda.getOrganisateur().getMail().equals("") && txtmenu.getText().equals("ENVOYER UN MAIL")) {
            txtmenu.setAlpha(0.5f);
        }

        if (detailsAgenda.getDetail().getGcal().equals("") && txtmenu.getText().equals("AJOUTER AU CALENDRIER")) {
            txtmenu.setAlpha(0.5f);
        }

        return customLayout;
    }
}
