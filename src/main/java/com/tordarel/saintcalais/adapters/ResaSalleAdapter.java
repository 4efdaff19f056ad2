package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.model.ResaSalle;

import java.util.ArrayList;

/**
 * One row per room reservation, showing only its name.
 */
public class ResaSalleAdapter extends ArrayAdapter<ResaSalle> {
    private Context mContext;
    public ResaSalleAdapter(Context context, ArrayList<ResaSalle> listresa) {
        super(context, 0, listresa);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View customLayout = LayoutInflater.from(mContext).inflate(R.layout.resasalle_item, parent, false);
        // Lookup view for data population
        TextView txtnom = customLayout.findViewById(R.id.txNomResa);

        // Populate the data into the template view using the data object
        ResaSalle item = getItem(position);
        // The item comes from the list given to the constructor. A null entry throws
        // NullPointerException on getNom().
        txtnom.setText(item.getNom());
        // Return the completed view to render on screen
        return customLayout;
    }
}
