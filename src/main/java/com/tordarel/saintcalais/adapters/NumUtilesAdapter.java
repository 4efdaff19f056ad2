/*
 * Lists useful phone numbers as a sectioned list, with section headers and entries held as
 * NumeroUtile items in one flat list and told apart by isSectionHeader. Headers show their
 * category, and entries show their name or, failing that, their number. An entry's divider is
 * hidden when the entry ends the list or ends a section.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.model.NumeroUtile;

import java.util.ArrayList;
import java.util.List;

public class NumUtilesAdapter extends ArrayAdapter<NumeroUtile> {
    private List<NumeroUtile> listNum;
    private ArrayList<NumeroUtile> numList;
    LayoutInflater inflater;

    public NumUtilesAdapter(Context context, List<NumeroUtile> numList) {
        super(context, 0, numList);
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listNum = numList;

        // numList is a separate ArrayList filled at construction, so later changes to the list
        // passed in are not reflected in it.
        this.numList = new ArrayList<NumeroUtile>();
        this.numList.addAll(listNum);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null item leaves convertView untouched and returns it as given, which may itself be
        // null.
        NumeroUtile number = getItem(position);
        if (number != null) {
            if (number.isSectionHeader()) {
                // Headers are inflated without a parent and marked clickable; a clickable row
                // handles its own touches, so a ListView's item-click callback does not fire for
                // it.
                convertView = inflater.inflate(R.layout.numutiles_section_item, null);
                convertView.setClickable(true);
                TextView txtcat = convertView.findViewById(R.id.catNum);
                // An empty category is shown under the label Autres.
                if (number.getCategorie().equals("")) {
                    txtcat.setText("Autres");
                } else {
                    txtcat.setText(number.getCategorie());
                }
            } else {
                convertView = inflater.inflate(R.layout.numutiles_item, null);
                // Get the extracted data.
                TextView name = convertView.findViewById(R.id.numero);
                View view = convertView.findViewById(R.id.viewDivider);

                // An entry without a name shows its number instead.
                if (number.getNom().equals("")) {
                    name.setText(number.getNumero());
                } else {
                    name.setText(number.getNom());
                }


                // Worked case for the list [header A, x, y, header B, z]: y is followed by header
                // B and z is the last item, so both hide their divider while x keeps it. The
                // neighbour is found with getPosition, which matches by equals, so with two equal
                // entries the check looks after the first of them.
                if (getItem(getCount() - 1).equals(number)) {
                    view.setVisibility(View.GONE);
                }

                if (position < getCount() - 1) {
                    if (getItem(getPosition(number) + 1).isSectionHeader()
                            && getItem(position).equals(number)) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }


}
