/*
 * Shows notifications in a list. Each row is inflated from notif_item and filled with the
 * notification's name, send date and content, and read notifications are drawn at 0.7 alpha. Rows
 * are read by index from the same list handed to ArrayAdapter.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.model.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends ArrayAdapter<Notification> {
    private Context context;
    private ArrayList<Notification> notifList;
    public NotificationAdapter(Context context, ArrayList<Notification> notifList) {
        super(context, 0 , notifList);
        this.context = context;
        this.notifList = notifList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused, so each row starts
        // from the layout's defaults.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.notif_item, parent, false);
        // Lookup view for data population
        RelativeLayout notifBlock = customLayout.findViewById(R.id.notif_item);
        TextView title = customLayout.findViewById(R.id.titleNotif);
        TextView date = customLayout.findViewById(R.id.dateNotif);
        TextView info = customLayout.findViewById(R.id.infoNotif);


        // Populate the data into the template view using the data object
        Notification notification = notifList.get(position);
        title.setText(notification.getNom());
        date.setText(notification.getDate_envoi());
        info.setText(notification.getContenu());

        // Both branches set alpha, so a row's opacity depends only on isEstLue: 0.7 when read,
        // fully opaque otherwise.
        if(notification.isEstLue()) notifBlock.setAlpha(0.7f);
        else notifBlock.setAlpha(1);

        return customLayout;
    }
}
