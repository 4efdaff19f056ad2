/*
 * Fills the payment form of a freshly built TIPIActivity and taps validate, then reads the started
 * Intent, the field errors or the latest toast. Valid input opens the TIPI payment page with the
 * form values as query parameters. A bad mail only marks that field. An empty amount stops the
 * form with no error and no Intent. With no network, the screen shows the offline toast.
 */
package com.tordarel.saintcalais.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TIPIActivityTest {

    private static TIPIActivity fill(String ref, String montant, String mail) {
        TIPIActivity activity = Robolectric.buildActivity(TIPIActivity.class).setup().get();
        // The bound fields are written directly, which the test can do from the same package.
        activity.edtRefFacture.setText(ref);
        activity.edtMontant.setText(montant);
        activity.edtMail.setText(mail);
        activity.validTipi.performClick();
        return activity;
    }

    @Test
    public void validFormOpensPaymentPage() {
        TIPIActivity activity = fill("1234-AB-56-78901", "150", "jean@commune.fr");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("www.tipi.budget.gouv.fr", uri.getAuthority());
        // The expected reference drops the dashes and has a run of zeros before the final group of
        // digits.
        assertEquals("1234AB560000000078901", uri.getQueryParameter("refdet"));
        // exer is expected to be the current calendar year, read from the clock at test time.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), uri.getQueryParameter("exer"));
        assertEquals("150", uri.getQueryParameter("montant"));
        assertEquals("jean@commune.fr", uri.getQueryParameter("mel"));
    }

    @Test
    public void invalidMailShowsItsErrorAndEmptyAmountDoesNothing() {
        TIPIActivity activity = fill("1234-AB-56-78901", "150", "jean@");
        assertEquals("Mail Invalide", activity.edtMail.getError().toString());
        assertNull(activity.edtMontant.getError());
        assertNull(activity.edtRefFacture.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With an empty amount, no field is flagged, not even the short reference or the bad mail,
        // and nothing is started.
        activity = fill("12", "", "jean@");
        assertNull(activity.edtMail.getError());
        assertNull(activity.edtRefFacture.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineScreenTellsTheUser() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case that Connexion checks, and the expected text
        // is the one it shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(TIPIActivity.class).setup();
        assertEquals("Aucune connexion internet", ShadowToast.getTextOfLatestToast());
    }
}
