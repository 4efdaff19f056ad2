/*
 * Drives RubriqueActivity against a MockWebServer on localhost:8089 and its SQLite table. A test
 * may store an "Agenda" row first, queue a web service answer, launch the screen and wait for the
 * list adapter. It then taps entries and Valider and checks the rows left in ACCES_RAPIDE and the
 * result handed back. The cases covered are a normal answer merged with stored choices, Valider
 * before any answer, and an error answer.
 */
package com.tordarel.saintcalais.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.databaseManager.AccesRapideManager;
import com.tordarel.saintcalais.model.AccesRapide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RubriqueActivityTest {
    /**
     * One server per test instance: setUp binds it and tearDown shuts it, so the next test can
     * bind the port again.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // urlWS pointe sur le port 8089 de cette machine
        server.start(InetAddress.getByName("localhost"), 8089);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RubriqueActivity launch() throws Exception {
        RubriqueActivity activity = Robolectric.buildActivity(RubriqueActivity.class).setup().get();
        // setup() sends the request; takeRequest waits for it, and the path shows the acces-rapide
        // endpoint was called.
        assertEquals("/acces-rapide", server.takeRequest().getPath());
        ListView list = activity.findViewById(R.id.listRub);
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /* Une ligne « Agenda » déjà enregistrée */
    private static AccesRapideManager storeAgenda() {
        // Uses the application context, and so the same saintcalais.db as the screen. The returned
        // manager stays open so the test can read the table back later.
        AccesRapideManager stored = new AccesRapideManager(RuntimeEnvironment.getApplication());
        stored.open();
        // menu_id 9 and ordre 7 differ from the served Agenda entry (2 and 2), so only the title
        // can match it.
        stored.addAccesRapide(new AccesRapide(9, "Agenda", 7, "page-agenda", "Agenda", "", "", 11));
        return stored;
    }

    private static void tapValider(RubriqueActivity activity) {
        ArrayList<View> buttons = new ArrayList<>();
        // Finds the button by its visible text anywhere in the window and taps the first match.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "Valider", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    @Test
    public void storedTitleIsCheckedAndReturnHomeStoresCheckedEntries() throws Exception {
        AccesRapideManager stored = storeAgenda();
        server.enqueue(new MockResponse().setBody("["
                + "{\"menu_id\":1,\"titre\":\"Actualités\",\"ordre\":1,\"type\":\"page-a-la-une\",\"type_label\":\"Une\",\"url\":\"\",\"last_update\":\"\",\"object_id\":10},"
                + "{\"menu_id\":2,\"titre\":\"Agenda\",\"ordre\":2,\"type\":\"page-agenda\",\"type_label\":\"Agenda\",\"url\":\"\",\"last_update\":\"\",\"object_id\":11},"
                + "{\"menu_id\":3,\"titre\":\"Rendez-vous\",\"ordre\":3,\"type\":\"page-agenda\",\"type_label\":\"Agenda\",\"url\":\"\",\"last_update\":\"\",\"object_id\":12}]"));
        RubriqueActivity activity = launch();
        ListView list = activity.findViewById(R.id.listRub);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        assertFalse(((AccesRapide) list.getAdapter().getItem(0)).isChecked());
        // Only "Agenda" is checked: the stored title is recognized among the three served entries.
        assertTrue(((AccesRapide) list.getAdapter().getItem(1)).isChecked());
        assertFalse(((AccesRapide) list.getAdapter().getItem(2)).isChecked());

        View row = list.getAdapter().getView(2, null, list);
        // Clicking position 2 checks "Rendez-vous" and recolours its row border.
        list.performItemClick(row, 2, 2);
        assertTrue(((AccesRapide) list.getAdapter().getItem(2)).isChecked());
        // ThirdColor #00796B assombrie par 0.3 pour un agenda coché
        assertEquals(0xFF002420, ((ColorDrawable) row.findViewById(R.id.rlBorder).getBackground()).getColor());

        tapValider(activity);

        Cursor cursor = stored.getAccesRapide();
        // Valider replaces the table with the checked entries only: two rows, read back in ORDRE
        // order.
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Agenda", cursor.getString(cursor.getColumnIndex("TITRE")));
        // ORDRE is now 2, the served value, not the stored 7, so the old row was replaced rather
        // than kept.
        assertEquals(2, cursor.getInt(cursor.getColumnIndex("ORDRE")));
        cursor.moveToNext();
        assertEquals("Rendez-vous", cursor.getString(cursor.getColumnIndex("TITRE")));
        assertEquals(3, cursor.getInt(cursor.getColumnIndex("ORDRE")));
        cursor.close();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The same two entries, in the same order, come back as a Serializable list under
        // EXTRA_LIST_BD.
        ArrayList<AccesRapide> result = (ArrayList<AccesRapide>) shadowOf(activity).getResultIntent().getSerializableExtra("EXTRA_LIST_BD");
        assertEquals(2, result.size());
        assertEquals("Agenda", result.get(0).getTitre());
        assertEquals("Rendez-vous", result.get(1).getTitre());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void validerBeforeAnswerKeepsStoredEntries() throws Exception {
        AccesRapideManager stored = storeAgenda();
        // No response is queued, so the request has no answer when Valider is tapped.
        RubriqueActivity activity = Robolectric.buildActivity(RubriqueActivity.class).setup().get();

        tapValider(activity);

        Cursor cursor = stored.getAccesRapide();
        // The stored row survives: with no loaded list, Valider leaves the table as it was.
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void errorAnswerShowsEmptyListAndScreenStays() throws Exception {
        // A 500 answer ends with an adapter holding no entries, and the screen does not close.
        server.enqueue(new MockResponse().setResponseCode(500));
        RubriqueActivity activity = launch();
        ListView list = activity.findViewById(R.id.listRub);

        assertEquals(0, list.getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }
}
