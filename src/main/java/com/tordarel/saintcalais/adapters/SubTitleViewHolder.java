/*
 * Holds the label view of a child row in the expandable menu; MenuAdapter creates one per child
 * row and sets its text with setSubTitleName while binding.
 */
package com.tordarel.saintcalais.adapters;

import android.view.View;
import android.widget.TextView;

import com.tordarel.saintcalais.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class SubTitleViewHolder extends ChildViewHolder {
    private TextView subTitleTextView;

    public SubTitleViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain R.id.subtitle, otherwise setSubTitleName throws
        // NullPointerException.
        subTitleTextView = itemView.findViewById(R.id.subtitle);
    }

    public void setSubTitleName(String name) {
        subTitleTextView.setText(name);
    }
}
