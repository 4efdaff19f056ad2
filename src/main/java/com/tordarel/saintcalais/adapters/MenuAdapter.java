/*
 * Drives a two-level expandable menu in a RecyclerView through the thoughtbot expandable list
 * library. Groups are TitleMenu entries with SubTitle children: group rows are inflated from
 * menuitem_title and child rows from menuitem_subtitle. Binding a child row installs a click
 * handler that reports the child's index within its group, and its text, to the hosting activity
 * through ItemClickChild. Expand and collapse handling, group clicks and item ids stay with the
 * library base class, which receives the groups in the constructor.
 */
package com.tordarel.saintcalais.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordarel.saintcalais.R;
import com.thoughtbot.expandablerecyclerview.ExpandCollapseController;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;

import java.util.List;

public class MenuAdapter extends ExpandableRecyclerViewAdapter<TitleViewHolder, SubTitleViewHolder> {
    private ItemClickChild mListener;
    private ExpandCollapseController expandCollapseController;
    ExpandableList expandableList;
    private int flatPos;

    private Context context;

    /**
     * Callback the hosting activity must implement; position is the child's index inside its
     * group, not its flat adapter position.
     */
    public interface ItemClickChild {
        void onChildClick(int position, String nameChild);
    }

    /**
     * The activity is cast to ItemClickChild here, so an activity that does not implement it makes
     * construction throw ClassCastException at once rather than on the first click. The adapter
     * also builds its own ExpandableList and ExpandCollapseController over the same groups list
     * that is handed to the base class.
     */
    public MenuAdapter(Context context, List groups, Activity activity) {
        super(groups);
        this.context = context;
        expandableList = new ExpandableList(groups);
        expandCollapseController = new ExpandCollapseController(expandableList, this);
        mListener = (ItemClickChild) activity;
    }


    @Override
    public TitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View title = LayoutInflater.from(parent.getContext()).inflate(R.layout.menuitem_title, parent, false);
        return new TitleViewHolder(title);
    }

    @Override
    public SubTitleViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View subtitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.menuitem_subtitle, parent, false);
        return new SubTitleViewHolder(subtitle);
    }

    @Override
    public void onBindChildViewHolder(SubTitleViewHolder holder, int flatPosition, final ExpandableGroup group, final int childIndex) {

        // The cast assumes a TitleMenu group, whose items are SubTitle. Any other group type
        // throws ClassCastException here.
        holder.setSubTitleName(((TitleMenu) group)
                .getItems()
                .get(childIndex)
                .getName());
        // A new listener replaces the previous one each time the recycled row is bound, so a click
        // always reports the group and index of the row's current contents.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The string sent to the activity is the item's toString() result, while the row
                // label above comes from getName(); both read the same SubTitle at childIndex.
                String itemClicked = group.getItems().get(childIndex).toString();

                mListener.onChildClick(childIndex, itemClicked);
            }

        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public void onBindGroupViewHolder(TitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupTitle(context, group);
        // Each group bind replaces the adapter-wide expand/collapse listener with one whose two
        // callbacks do nothing.
        setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {

            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {

            }
        });
    }

    /**
     * Delegates to the base class unchanged, as do getItemId and toggleGroup.
     */
    @Override
    public boolean onGroupClick(int flatPos) {

        return super.onGroupClick(flatPos);


    }

    @Override
    public boolean toggleGroup(int flatPos) {
        return super.toggleGroup(flatPos);
    }
}
