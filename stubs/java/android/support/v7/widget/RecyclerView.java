/*
 * Remplaçant de la classe RecyclerView de l'ancienne support library, que Maven ne sert plus :
 * expandablerecyclerview 1.0 n'en utilise que Adapter et ViewHolder, qui passent ici à ceux
 * d'androidx, pour que ses adaptateurs tournent dans un androidx RecyclerView.
 */
package android.support.v7.widget;

import android.view.View;
import android.view.ViewGroup;

public class RecyclerView {

    public abstract static class Adapter<VH extends ViewHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
        @Override
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
