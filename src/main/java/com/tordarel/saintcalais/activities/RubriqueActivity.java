/*
 * Lets the user choose which quick-access entries ("rubriques") to keep, by merging a list fetched
 * from the server with the entries stored locally. onCreate inflates the layout into the inherited
 * drawer, builds a Retrofit service and starts getRubriques. Its callback builds rubList from the
 * response, reads the stored rows through AccesRapideManager and marks as checked each server
 * entry whose title is already stored. Tapping a row toggles its checked flag, icon and border,
 * and adds it to or removes it from listAccesRapideBD. ReturnHome then rewrites the stored entries
 * from the checked items and returns them as the activity result, while onBackPressed leaves
 * without saving.
 */
package com.tordarel.saintcalais.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.adapters.RubriquesAdapter;
import com.tordarel.saintcalais.databaseManager.AccesRapideManager;
import com.tordarel.saintcalais.interfaces.AccesRapideService;
import com.tordarel.saintcalais.model.AccesRapide;
import com.tordarel.saintcalais.utils.Colors;
import com.tordarel.saintcalais.utils.Connexion;
import com.tordarel.saintcalais.utils.Constants;
import com.tordarel.saintcalais.utils.Helper;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RubriqueActivity extends BaseActivity {

    /* Declaration des variables */
    @BindView(R.id.listRub)
    ListView listRubriques;

    /**
     * Built in onCreate from the urlWS string resource; getRubriques uses it at once, so the build
     * must stay before the call at the end of onCreate.
     */
    private AccesRapideService rubApi;
    /**
     * Server entries with their checked flags; stays null until a response arrives, and ReturnHome
     * relies on that null to skip saving when nothing was loaded.
     */
    private ArrayList<AccesRapide> rubList;

    /**
     * Loading placeholder; started in onResume and stopped and hidden by either callback once the
     * request ends.
     */
    private ShimmerFrameLayout mShimmer;
    /**
     * Created at construction with the activity as context; opened in onCreate and again at the
     * start of each response, before the cursor is read.
     */
    AccesRapideManager accesRapideManager = new AccesRapideManager(this);
    /**
     * Working copy of the selection: filled from the stored rows in onResponse, grown and shrunk
     * by row taps, then cleared and rebuilt from the checked items in ReturnHome. onResponse only
     * appends, so a second call to getRubriques would add the stored rows a second time.
     */
    ArrayList<AccesRapide> listAccesRapideBD = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and added at index 0 of the drawer, ahead of its
        // other children; ButterKnife.bind must come after this or listRub would not be found.
        View child = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rubriques_activity, null, false);
        drawerLayout.addView(child, 0);
        // Liaison Butterknife
        ButterKnife.bind(this);

        /* Mise en place du drawerMenu */
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The custom toolbar becomes the action bar with its built-in title hidden, so only
        // toolbarTitle shows the screen name.
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.rubriquetitle));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView menu = findViewById(R.id.menuR);
        // The menu icon toggles the drawer that opens from the end edge (the right in
        // left-to-right layouts).
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else {
                    drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        /* Initialisation du shimmer */
        mShimmer = findViewById(R.id.shimmer_view_container);

        /* Initialisation de retrofit pour la rubrique */
        rubApi = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.urlWS))
                .addConverterFactory(GsonConverterFactory.create())
                .client(Constants.okHttpClient)
                .build()
                .create(AccesRapideService.class);

        // The request is only queued here; the list, adapter and click handling are all set up
        // later in the callback, so listRubriques stays empty until a response arrives.
        getRubriques();
        accesRapideManager.open();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResponse, or onFailure when the request fails, stops and hides the shimmer.
        mShimmer.startShimmerAnimation();
    }

    /**
     * The animation stops while the activity is paused and onResume restarts it, even after the
     * callback has already hidden the shimmer.
     */
    @Override
    protected void onPause() {
        mShimmer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Fetches the quick-access list asynchronously; Retrofit delivers the callbacks on the Android
     * main thread, which is why they can touch views directly.
     */
    public void getRubriques() {
        /* Requete pour obtenir la liste des accès rapides */
        rubApi.getAccesRapide().enqueue(new Callback<List<AccesRapide>>() {
            @Override
            public void onResponse(Call<List<AccesRapide>> call, Response<List<AccesRapide>> response) {
                // Anything thrown in this block is caught below, which logs it and skips the
                // remaining steps, so a failure before the adapter is set leaves the list empty.
                try {
                    List<AccesRapide> list = response.body();
                    // rubList gets a fresh list on each response. A null body, as on an HTTP
                    // error, gives an empty list rather than null, so ReturnHome will still run
                    // and, with nothing checked, empty the store.
                    rubList = new ArrayList<AccesRapide>();
                    if (list != null) {
                        // Each item is copied field by field into a new AccesRapide with the eight
                        // constructor values; the checked state is set afterwards from the stored
                        // rows.
                        for (int i = 0; i < list.size(); i++) {
                            /* on ajoute l'élément à la liste */
                            rubList.add(new AccesRapide(list.get(i).getMenu_id(),
                                    list.get(i).getTitre(),
                                    list.get(i).getOrdre(),
                                    list.get(i).getType(),
                                    list.get(i).getType_label(),
                                    list.get(i).getUrl(),
                                    list.get(i).getLast_update(),
                                    list.get(i).getObject_id()));

                        }
                    }

                    accesRapideManager.open();
                    Cursor cursor = accesRapideManager.getAccesRapide();
                    // An empty table makes moveToFirst return false, so no entry is checked and
                    // listAccesRapideBD gets no rows.
                    if (cursor.moveToFirst()) {
                        do{
                            // Columns are looked up by name on each row; each stored row is
                            // appended to listAccesRapideBD, then every server entry with the same
                            // title is checked.
                            listAccesRapideBD.add(new AccesRapide(cursor.getInt(cursor.getColumnIndex("MENU_ID")),
                                    cursor.getString(cursor.getColumnIndex("TITRE")),
                                    cursor.getInt(cursor.getColumnIndex("ORDRE")),
                                    cursor.getString(cursor.getColumnIndex("TYPE")),
                                    cursor.getString(cursor.getColumnIndex("TYPE_LABEL")),
                                    cursor.getString(cursor.getColumnIndex("URL")),
                                    cursor.getString(cursor.getColumnIndex("LAST_UPDATE")),
                                    cursor.getInt(cursor.getColumnIndex("OBJECT_ID"))));

                            /* les rubriques déjà enregistrées sont cochées */
                            for (AccesRapide rubrique : rubList) {

                                // Matching uses only the title and is case-sensitive: a stored
                                // "Agenda" checks every server entry titled "Agenda", whatever its
                                // MENU_ID, but not one titled "agenda".
                                if (cursor.getString(cursor.getColumnIndex("TITRE")).equals(rubrique.getTitre())) {
                                    rubrique.setChecked(true);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    listRubriques.setFocusable(false);
                    // Taps below change the checked flags on rubList's items, which ReturnHome
                    // later reads; the adapter is given the same list.
                    final RubriquesAdapter rubAdapter = new RubriquesAdapter(RubriqueActivity.this, rubList);
                    listRubriques.setAdapter(rubAdapter);
                    // The shimmer is stopped and hidden only once the adapter is set.
                    mShimmer.stopShimmerAnimation();
                    mShimmer.setVisibility(View.GONE);

                    Helper.getListViewSize(listRubriques);

                    // Each tap flips the tapped item's checked flag and updates only that row's
                    // view. Checking shows the tick, colours the border by type and adds the item
                    // to listAccesRapideBD. Unchecking restores the type icon and plain border and
                    // removes the stored entry with that title.
                    listRubriques.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (!rubList.get(position).isChecked()) {
                                ImageView imgRub = view.findViewById(R.id.logorub);
                                imgRub.setImageResource(R.drawable.ic_check);
                                rubList.get(position).setChecked(true);

                                // Border colour follows getType(): page-a-la-une, page-meteo and
                                // page-cr use ThirdColor unchanged, the other known types pass it
                                // through Colors.darker with a factor from 0.2f to 1.2f, and
                                // unknown types use 0.7f.
                                switch (rubList.get(position).getType()) {
                                    case ("page-a-la-une") : { view.findViewById(R.id.rlBorder).setBackgroundResource(R.color.ThirdColor);
                                        break;
                                    } case ("custom") : {
                                        // The URL is lower-cased before each contains test, so a
                                        // mixed-case address still matches; the first test that
                                        // matches wins, and any other custom URL falls back to
                                        // darker(0.7f).
                                        if (rubList.get(position).getUrl().toLowerCase().contains("facebook")) {
                                            view.findViewById(R.id.rlBorder).setBackgroundResource(R.color.colorFb);
                                            break;
                                        }
                                        if (rubList.get(position).getUrl().toLowerCase().contains("twitter")) {
                                            view.findViewById(R.id.rlBorder).setBackgroundResource(R.color.colorTwitter);
                                            break;
                                        }
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.7f));
                                        break;
                                    } case ("page") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.6f));
                                        break;
                                    } case ("page-agenda") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.3f));
                                        break;
                                    } case ("page-meteo") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundResource(R.color.ThirdColor);
                                        break;
                                    } case ("page-elus") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.8f));
                                        break;
                                    }case ("page-cr") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundResource(R.color.ThirdColor);
                                        break;
                                    } case ("page-commissions") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),1.2f));
                                        break;
                                    } case ("page-albums") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.4f));
                                        break;
                                    } case ("page-annuaire") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.2f));
                                        break;
                                    } case ("page-resa") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.5f));
                                        break;
                                    } case ("category") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.6f));
                                        break;
                                    } case ("page-co-marquage") : {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.5f));
                                        break;
                                    } default: {
                                        view.findViewById(R.id.rlBorder).setBackgroundColor(Colors.darker(ContextCompat.getColor(getApplicationContext(), R.color.ThirdColor),0.7f));
                                    }
                                }
                                // The item itself is added, so unchecking it later finds it again
                                // by title in listAccesRapideBD.
                                listAccesRapideBD.add(rubList.get(position));
                            } else {
                                // This blank-titled value is passed to remove only when no entry
                                // in listAccesRapideBD shares the tapped item's title.
                                AccesRapide accesRapide = new AccesRapide(100, "", 50, "", "", "", "", 150);
                                // The icon again follows the item's type; for custom URLs the two
                                // contains tests run in the reverse order of the border switch
                                // above.
                                switch (rubList.get(position).getType()) {
                                    case ("page-a-la-une") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_actualite);
                                        break;
                                    }case ("custom") : {
                                        if (rubList.get(position).getUrl().toLowerCase().contains("twitter")) {
                                            ImageView img = view.findViewById(R.id.logorub);
                                            img.setImageResource(R.drawable.ic_twitter);
                                            break;
                                        }
                                        if (rubList.get(position).getUrl().toLowerCase().contains("facebook")) {
                                            ImageView img = view.findViewById(R.id.logorub);
                                            img.setImageResource(R.drawable.ic_facebook);
                                            break;
                                        }
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_actualite);
                                        break;
                                    }case ("page") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_actualite);
                                        break;
                                    }case ("page-agenda") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_agenda);
                                        break;
                                    }case ("page-cr") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_resasalles);
                                        break;
                                    }case ("page-commissions") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_resasalles);
                                        break;
                                    }case ("page-elus") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_comissions);
                                        break;
                                    }case ("page-meteo") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_meteo);
                                        break;
                                    }case ("page-albums") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_album);
                                        break;
                                    }case ("page-annuaire") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_annuaire);
                                        break;
                                    }case ("page-resa") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_resasalles);
                                        break;
                                    }case ("category") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_actualite);
                                        break;
                                    }case ("page-co-marquage") : {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_co_marquage);
                                        break;
                                    }default: {
                                        ImageView img = view.findViewById(R.id.logorub);
                                        img.setImageResource(R.drawable.ic_actualite);
                                        break;
                                    }
                                }

                                // The plain image_border drawable replaces whatever colour was set
                                // when the row was checked.
                                view.findViewById(R.id.rlBorder).setBackgroundResource(R.drawable.image_border);

                                // The loop does not stop at the first match, so when two entries
                                // share a title the last one is chosen; remove then drops at most
                                // one entry per tap.
                                for(AccesRapide acc :listAccesRapideBD){
                                    if(rubList.get(position).getTitre().equals(acc.getTitre())){
                                        accesRapide = acc;
                                    }
                                }
                                listAccesRapideBD.remove(accesRapide);
                                rubList.get(position).setChecked(false);
                            }
                        }
                    });
                    Log.d("OnResponse", "RéussiRubriques");
                } catch (Exception e) {
                    // The log shows the HTTP status message, not the exception, whose trace is
                    // printed below.
                    Log.d("onResponse", "Error :" + response.message());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<AccesRapide>> call, Throwable t) {
                // rubList stays null, so ReturnHome leaves the stored entries alone.
                Log.d("onFailure", t.toString());
                // The shimmer is hidden here as in onResponse, so a network failure leaves an
                // empty list with no placeholder; the request is not retried.
                mShimmer.stopShimmerAnimation();
                mShimmer.setVisibility(View.GONE);
                new Connexion(RubriqueActivity.this);
            }
        });
    }

    /**
     * Once a response has set rubList, replaces all stored entries with the checked ones and
     * returns them as EXTRA_LIST_BD. Before that it does nothing.
     */
    public void ReturnHome(View v) {
        if (rubList == null) {
            return;
        }
        // Stored rows are deleted before any new ones are added, so the store is rebuilt from the
        // checked items in list order.
        accesRapideManager.deleteAllAccesRapide();
        listAccesRapideBD.clear();
        for (int i = 0; i < rubList.size(); i++){
            if(rubList.get(i).isChecked()){
                // ordre is the item's 1-based position in the whole of rubList, not among checked
                // items only: if rows 0 and 2 are checked, they are saved with ordre 1 and 3.
                rubList.get(i).setOrdre(i+1);
                listAccesRapideBD.add(rubList.get(i));
                accesRapideManager.addAccesRapide(rubList.get(i));
            }
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_LIST_BD", listAccesRapideBD );
        resultIntent.putExtras(resultIntent);
        setResult(RESULT_OK, resultIntent);
        // super.onBackPressed bypasses this class's drawer check, so the activity finishes even
        // with the drawer open, and the back animation is applied afterwards.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onBackPressed() {
        // A plain back press never saves: it closes the drawer if open, otherwise it finishes
        // without setting a result, so only ReturnHome writes to the store.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
        }
    }

}
