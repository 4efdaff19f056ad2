/*
 * Renders quick-access tiles, each showing an AccesRapide entry's title and an icon picked from
 * its type string; custom entries get a Facebook or Twitter icon when their URL mentions either. A
 * checked entry instead shows a check mark and a border colour chosen per type, mostly ThirdColor
 * passed through Colors.darker with a per-type factor. An unchecked entry gets the image_border
 * background and its type icon again. Rows are inflated afresh on every call and read from the
 * list handed to the constructor.
 */
package com.tordarel.saintcalais.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.databaseManager.AccesRapideManager;
import com.tordarel.saintcalais.model.AccesRapide;
import com.tordarel.saintcalais.utils.Colors;

import java.util.ArrayList;
import java.util.List;

public class RubriquesAdapter extends ArrayAdapter<AccesRapide> {
    private ArrayList<AccesRapide> bdRubList = new ArrayList<>();

    /**
     * Field initialisers run after the super constructor, so getContext() already returns the
     * context given to the constructor when the manager is created.
     */
    private AccesRapideManager accesRapideManager = new AccesRapideManager(getContext());

    private List<AccesRapide> rubList;
    Context context;

    public RubriquesAdapter(Context context, ArrayList<AccesRapide> rubList) {
        super(context, 0, rubList);
        this.context = context;
        this.rubList = rubList;
    }

    /**
     * The icon is set in two passes. The first switch picks it from rub's type. Then the checked
     * state of item, the same position in the same list handed to super, either overrides it with
     * the check mark or sets it again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View customLayout = LayoutInflater.from(context).inflate(R.layout.rubriques_item, parent, false);
        // Lookup view for data population
        TextView txtrub = customLayout.findViewById(R.id.txtrub);
        ImageView logorub = customLayout.findViewById(R.id.logorub);
        RelativeLayout rlBorder = customLayout.findViewById(R.id.rlBorder);


        // Populate the data into the template view using the data object
        AccesRapide rub = rubList.get(position);
        txtrub.setText(rub.getTitre());

        // Switching on a String throws NullPointerException when getType() returns null. The match
        // is case sensitive, so an unknown or differently cased type falls to default and gets
        // ic_actualite. page-cr, page-commissions and page-resa all share ic_resasalles.
        switch (rub.getType()) {
            case "page-a-la-une":
                logorub.setImageResource(R.drawable.ic_actualite);
                break;
            case "page-agenda":
                logorub.setImageResource(R.drawable.ic_agenda);
                break;
            case "page-meteo":
                logorub.setImageResource(R.drawable.ic_meteo);
                break;
            case "page-elus":
                logorub.setImageResource(R.drawable.ic_comissions);
                break;
            case "page-cr":
                logorub.setImageResource(R.drawable.ic_resasalles);
                break;
            case "page-commissions":
                logorub.setImageResource(R.drawable.ic_resasalles);
                break;
            case "page-albums":
                logorub.setImageResource(R.drawable.ic_album);
                break;
            case "page-annuaire":
                logorub.setImageResource(R.drawable.ic_annuaire);
                break;
            case "page-resa":
                logorub.setImageResource(R.drawable.ic_resasalles);
                break;
            case "page-co-marquage":
                logorub.setImageResource(R.drawable.ic_co_marquage);
                break;
            case "category":
                logorub.setImageResource(R.drawable.ic_actualite);
                break;
            case "page":
                logorub.setImageResource(R.drawable.ic_actualite);
                break;
            // URL matching is case-insensitive. A custom URL naming neither service sets no icon
            // here and leaves the image view as inflated, and a null URL throws.
            case "custom":
                if (rub.getUrl().toLowerCase().contains("facebook")) {
                    logorub.setImageResource(R.drawable.ic_facebook);
                }else if (rub.getUrl().toLowerCase().contains("twitter"))
                    logorub.setImageResource(R.drawable.ic_twitter);
                break;
            default:
                logorub.setImageResource(R.drawable.ic_actualite);
                break;
        }

        // Populate the data into the template view using the data object
        AccesRapide item = getItem(position);

        // A null item keeps the icon from the first switch and the layout's own border.
        if(item != null){
            // For a checked tile the type icon set above is always replaced by ic_check, so only
            // the border colour still reflects the type.
            if (item.isChecked()){
                logorub.setImageResource(R.drawable.ic_check);
                // page-a-la-une and page-meteo use ThirdColor unchanged, and page-cr uses
                // SecondColor. The others pass ThirdColor to Colors.darker with a factor: 0.6 is
                // shared by page and category, 0.5 by page-resa and page-co-marquage, and 0.7 by
                // the custom fallback and default.
                switch (item.getType()) {
                    case "page":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.6F));
                        break;
                    case "page-a-la-une":
                        rlBorder.setBackgroundResource(R.color.ThirdColor);
                        break;
                    case "page-agenda":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.3F));
                        break;
                    case "page-meteo":
                        rlBorder.setBackgroundResource(R.color.ThirdColor);
                        break;
                    case "page-elus":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.8F));
                        break;
                    case "page-cr":
                        rlBorder.setBackgroundResource(R.color.SecondColor);
                        break;
                    case "page-commissions":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 1.2F));
                        break;
                    case "page-albums":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.4F));
                        break;
                    case "page-annuaire":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.2F));
                        break;
                    case "page-resa":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.5F));
                        break;
                    case "page-co-marquage":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.5F));
                        break;
                    case "category":
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.6F));
                        break;
                    // Custom tiles take the Facebook or Twitter brand colour from their URL, and
                    // otherwise the same 0.7 factor as default.
                    case "custom":
                        if (item.getUrl().toLowerCase().contains("facebook")) {
                            rlBorder.setBackgroundResource(R.color.colorFb);
                        } else if (item.getUrl().toLowerCase().contains("twitter"))
                            rlBorder.setBackgroundResource(R.color.colorTwitter);
                        else
                            rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.7F));
                        break;
                    default:
                        rlBorder.setBackgroundColor(Colors.darker(ContextCompat.getColor(context,R.color.ThirdColor), 0.7F));
                        break;
                }

            }else {
                // An unchecked tile gets the image_border drawable, and its icon is chosen again
                // with the same mapping as the first switch. The one difference is that a custom
                // URL naming neither service falls back to ic_actualite instead of leaving the
                // icon unset.
                rlBorder.setBackgroundResource(R.drawable.image_border);
                item.setChecked(false);
                switch (item.getType()) {
                    case "page-a-la-une":
                        logorub.setImageResource(R.drawable.ic_actualite);
                        break;
                    case "page-agenda":
                        logorub.setImageResource(R.drawable.ic_agenda);
                        break;
                    case "page-meteo":
                        logorub.setImageResource(R.drawable.ic_meteo);
                        break;
                    case "page-elus":
                        logorub.setImageResource(R.drawable.ic_comissions);
                        break;
                    case "page-cr":
                        logorub.setImageResource(R.drawable.ic_resasalles);
                        break;
                    case "page-commissions":
                        logorub.setImageResource(R.drawable.ic_resasalles);
                        break;
                    case "page-albums":
                        logorub.setImageResource(R.drawable.ic_album);
                        break;
                    case "page-annuaire":
                        logorub.setImageResource(R.drawable.ic_annuaire);
                        break;
                    case "page-resa":
                        logorub.setImageResource(R.drawable.ic_resasalles);
                        break;
                    case "page-co-marquage":
                        logorub.setImageResource(R.drawable.ic_co_marquage);
                        break;
                    case "category":
                        logorub.setImageResource(R.drawable.ic_actualite);
                        break;
                    case "page":
                        logorub.setImageResource(R.drawable.ic_actualite);
                        break;
                    case "custom":
                        if (item.getUrl().toLowerCase().contains("facebook")) {
                            logorub.setImageResource(R.drawable.ic_facebook);
                        } else if (item.getUrl().toLowerCase().contains("twitter"))
                            logorub.setImageResource(R.drawable.ic_twitter);
                        else
                            logorub.setImageResource(R.drawable.ic_actualite);
                        break;
                    default:
                        logorub.setImageResource(R.drawable.ic_actualite);
                        break;
                }
            }

        }

        return customLayout;
    }
}
