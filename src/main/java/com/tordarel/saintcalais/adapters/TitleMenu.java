/*
 * A menu group for the expandable list: the title and SubTitle children go to ExpandableGroup, and
 * an image URL is stored for reading back.
 */
package com.tordarel.saintcalais.adapters;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class TitleMenu extends ExpandableGroup<SubTitle> {
    private String imageUrl;

    public TitleMenu(String title, List<SubTitle> items, String imageUrl) {
        super(title, items);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
