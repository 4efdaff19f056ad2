/*
 * Builds each list and pager adapter on a Robolectric context with hand-made model objects and
 * inspects the views it returns. Rows come from getView with no recycled view and a throwaway
 * ListView parent. Most checks read a TextView's text, a view's alpha, its enabled state or its
 * visibility. The tests cover dimmed read notifications, number headers and dividers, popup
 * actions dimmed when their data is missing, two plain string lists, and the two tutorial pagers
 * adding and removing pages.
 */
package com.tordarel.saintcalais.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.model.DetailsAgenda;
import com.tordarel.saintcalais.model.FicheAnnuaire;
import com.tordarel.saintcalais.model.Notification;
import com.tordarel.saintcalais.model.NumeroUtile;
import com.tordarel.saintcalais.model.ResaSalle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null convertView forces a fresh inflation on each call, so no state leaks between checked
     * rows.
     */
    private View row(ArrayAdapter<?> adapter, int position) {
        return adapter.getView(position, null, new ListView(context));
    }

    /**
     * The popup and plain string adapters put their text in txItem.
     */
    private TextView item(ArrayAdapter<?> adapter, int position) {
        return row(adapter, position).findViewById(R.id.txItem);
    }

    @Test
    public void notificationsDimOnlyReadOnes() {
        NotificationAdapter adapter = new NotificationAdapter(context, new ArrayList<>(Arrays.asList(
                new Notification("Travaux", "12/11", "Rue fermée", true),
                new Notification("Marché", "13/11", "Place de la mairie", false))));

        View read = row(adapter, 0);
        assertEquals("Travaux", ((TextView) read.findViewById(R.id.titleNotif)).getText().toString());
        // estLue true gives alpha 0.7; false keeps it at 1.
        assertEquals(0.7f, read.findViewById(R.id.notif_item).getAlpha(), 0.001f);
        assertEquals(1f, row(adapter, 1).findViewById(R.id.notif_item).getAlpha(), 0.001f);
    }

    @Test
    public void numbersShowHeadersNamesOrNumbersAndHideDividers() {
        NumUtilesAdapter adapter = new NumUtilesAdapter(context, Arrays.asList(
                new NumeroUtile(true, "", "", ""),
                new NumeroUtile(false, "", "Mairie", "0243000000"),
                new NumeroUtile(false, "", "", "0243111111"),
                new NumeroUtile(true, "Santé", "", ""),
                new NumeroUtile(false, "Santé", "Pharmacie", "0243222222")));

        // A header with an empty categorie is titled "Autres"; a named header shows its categorie.
        assertEquals("Autres", ((TextView) row(adapter, 0).findViewById(R.id.catNum)).getText().toString());
        assertEquals("Santé", ((TextView) row(adapter, 3).findViewById(R.id.catNum)).getText().toString());
        View named = row(adapter, 1);
        // An entry with a name shows that name in the numero view, while the nameless one at
        // position 2 shows its number instead.
        assertEquals("Mairie", ((TextView) named.findViewById(R.id.numero)).getText().toString());
        assertEquals(View.VISIBLE, named.findViewById(R.id.viewDivider).getVisibility());
        View beforeHeader = row(adapter, 2);
        assertEquals("0243111111", ((TextView) beforeHeader.findViewById(R.id.numero)).getText().toString());
        // The divider is hidden on the row just before a header and on the last row, and shown
        // elsewhere.
        assertEquals(View.GONE, beforeHeader.findViewById(R.id.viewDivider).getVisibility());
        assertEquals(View.GONE, row(adapter, 4).findViewById(R.id.viewDivider).getVisibility());
    }

    @Test
    public void popupsDimActionsWithoutData() {
        PopupDtlAgendaAdapter agenda = new PopupDtlAgendaAdapter(context, new ArrayList<>(Arrays.asList(
                "PARTAGER L'ARTICLE", "TÉLÉPHONER", "SE RENDRE À L'ÉVÈNEMENT", "VOIR LE SITE WEB", "ENVOYER UN MAIL", "AJOUTER AU CALENDRIER")),
                new DetailsAgenda("", new DetailsAgenda.Organisateur("0243000000", ""),
                        new DetailsAgenda.Lieu(" "), new DetailsAgenda.Detail("https://commune.fr", "")));
        // Expected alphas: 0.5 for the share, address, mail and calendar actions, whose data here
        // is empty or a single space, and 1 for phone and site, which hold values.
        float[] agendaAlpha = {0.5f, 1f, 0.5f, 1f, 0.5f, 0.5f};
        for (int i = 0; i < agendaAlpha.length; i++) {
            // The item string is the assertion message, so a failure names the action.
            assertEquals(agenda.getItem(i), agendaAlpha[i], item(agenda, i).getAlpha(), 0.001f);
        }
        assertFalse(item(agenda, 0).isEnabled());
        assertTrue(item(agenda, 1).isEnabled());
        // The address row stays enabled although it is dimmed; only the share row is checked as
        // disabled.
        assertTrue(item(agenda, 2).isEnabled());

        PopupDtlAnnuaireAdapter annuaire = new PopupDtlAnnuaireAdapter(context, new ArrayList<>(Arrays.asList(
                "PARTAGER L'ARTICLE", "TÉLÉPHONER", "S'Y RENDRE", "VOIR LE SITE WEB", "ENVOYER UN MAIL")),
                new FicheAnnuaire("https://commune.fr/fiche", "", "1 place de la Mairie", "", "accueil@commune.fr"));
        // Empty tel and site give 0.5; link, address and email give 1.
        float[] annuaireAlpha = {1f, 0.5f, 1f, 0.5f, 1f};
        for (int i = 0; i < annuaireAlpha.length; i++) {
            assertEquals(annuaire.getItem(i), annuaireAlpha[i], item(annuaire, i).getAlpha(), 0.001f);
        }
        assertTrue(item(annuaire, 0).isEnabled());
        assertFalse(item(annuaire, 1).isEnabled());
        // The site row is dimmed yet still enabled, while the phone row is disabled.
        assertTrue(item(annuaire, 3).isEnabled());
    }

    @Test
    public void plainListsShowTheirStringsAndNames() {
        PopupMenuAfficheAdapter menu = new PopupMenuAfficheAdapter(context, new ArrayList<>(Arrays.asList("Affiches", "Archives")));
        assertEquals("Archives", item(menu, 1).getText().toString());

        ResaSalleAdapter resa = new ResaSalleAdapter(context, new ArrayList<>(Arrays.asList(new ResaSalle("Salle des fêtes"))));
        assertEquals("Salle des fêtes", ((TextView) row(resa, 0).findViewById(R.id.txNomResa)).getText().toString());
    }

    @Test
    public void tutorialPagesAreAddedAndRemoved() {
        int[] layouts = {R.layout.menu_popup_item, R.layout.resasalle_item};
        // Both pager types get the same two layouts and are held to the same checks.
        for (PagerAdapter adapter : new PagerAdapter[]{new PagerAdapterTuto(context, layouts), new TutoAdapter(context, layouts)}) {
            FrameLayout container = new FrameLayout(context);
            assertEquals(2, adapter.getCount());
            Object page = adapter.instantiateItem(container, 1);
            // instantiateItem adds the page to the container and returns that same view as its
            // key.
            assertSame(page, container.getChildAt(0));
            assertTrue(adapter.isViewFromObject(container.getChildAt(0), page));
            // The root id of resasalle_item shows that position 1 inflated the second layout.
            assertEquals(R.id.txNomResa, container.getChildAt(0).getId());
            adapter.destroyItem(container, 1, page);
            // destroyItem removes the page again, leaving the container empty.
            assertEquals(0, container.getChildCount());
        }
    }
}
