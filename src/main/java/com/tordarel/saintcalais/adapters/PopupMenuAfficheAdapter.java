/*
 * Shows a plain list of popup menu labels, one menu_popup_item row per string, with no per-item
 * enabling or dimming.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarel.saintcalais.R;

import java.util.ArrayList;

public class PopupMenuAfficheAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> popupList;

    public PopupMenuAfficheAdapter(Context context, ArrayList<String> menuList) {
        super(context, 0 , menuList);
        this.context = context;
        this.popupList = menuList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView. The label is read from the list
        // passed to the constructor, which is also the adapter's backing list.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.menu_popup_item, parent, false);

        // Populate the data into the template view using the data object
        String menu = popupList.get(position);
        TextView txtmenu = customLayout.findViewById(R.id.txItem);
        txtmenu.setText(menu);

        return customLayout;
    }
}
