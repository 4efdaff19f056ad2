/*
 * Looks up the titleMenu TextView once per row view and sets it to the group's title on each bind;
 * click handling comes from the GroupViewHolder base class.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * Ligne d'un groupe du menu : un clic l'ouvre ou la ferme.
 */
public class TitleViewHolder extends GroupViewHolder {
    private TextView titleTextView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        // Found once here, so rebinding a recycled row only changes its text.
        titleTextView = itemView.findViewById(R.id.titleMenu);
    }

    public void setGroupTitle(Context context, ExpandableGroup group) {
        titleTextView.setText(group.getTitle());
    }
}
