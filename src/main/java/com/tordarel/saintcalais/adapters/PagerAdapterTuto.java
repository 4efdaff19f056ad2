/*
 * Pages a ViewPager through a fixed array of layout resource ids, one page per id. Each page is
 * inflated when the pager asks for it, added to the container and returned as its own key, then
 * removed from the container when the pager destroys it.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class PagerAdapterTuto extends PagerAdapter {

    private Context context;
    private int[] layouts;
    private LayoutInflater layoutInflater;


    public PagerAdapterTuto(Context context, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
    }


    @Override
    public int getCount() {
        // The page count is the array length, so an empty array gives a pager with no pages.
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the view gets the
        // container's layout params and is added only once.
        View view = layoutInflater.inflate(layouts[position], container, false);
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
    }

}
