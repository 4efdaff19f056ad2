/*
 * Collects an invoice reference, an amount and an email address, checks each against a regular
 * expression, and opens the public TIPI payment page with these values as query parameters. The
 * button handler runs the checks and calls postTIPI only when all of them pass; otherwise
 * showError flags each invalid field. postTIPI rewrites the reference into the dashless,
 * zero-padded form sent as refdet, and relies on isValidRef having fixed the reference's layout.
 */
package com.tordarel.saintcalais.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.utils.Connexion;

import java.util.Calendar;
import java.util.regex.Pattern;

public class TIPIActivity extends BaseActivity {
    /* Declaration des variables */
    @BindView(R.id.edtRefFacture)
    EditText edtRefFacture;
    @BindView(R.id.edtMontant)
    EditText edtMontant;
    @BindView(R.id.edtMail)
    EditText edtMail;
    @BindView(R.id.validTipi)
    Button validTipi;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View child = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tipi_activity, null, false);
        drawerLayout.addView(child, 0);
        // Liaison Butterknife
        ButterKnife.bind(this);

        new Connexion(this);

        /* Mise en place du drawerMenu */
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(R.string.tipiTitle);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView menu = findViewById(R.id.menuR);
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

        validTipi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount makes the tap do nothing and shows no error. Otherwise the
                // checks run in the order mail, reference, amount, and the first failure falls
                // through to showError, which tests all three fields again.
                if (!edtMontant.getText().toString().equals("")) {
                    if (isValidEmail(edtMail.getText().toString())) {
                        if (isValidRef(edtRefFacture.getText().toString())) {
                            if (isValidMontant(edtMontant.getText().toString())) {
                                postTIPI(edtMail.getText().toString(), edtRefFacture.getText().toString(), edtMontant.getText().toString());
                                return;
                            }
                        }
                    }
                    showError();
                }
            }
        });
    }

    /* Permet de faire un appel url vers tipi Web*/
    public void postTIPI(String mailU, String refFacture, String montant) {
        // Index 11 is where the last five digits start, as isValidRef allows each group once.
        // Example: "1234-AB-56-78901" gives "78901".
        String reseqODS = refFacture.substring(11);
        // Zeros are added in front until the last group has 13 digits: "78901" becomes
        // "0000000078901".
        StringBuilder refDetails = new StringBuilder(reseqODS);
        // la dernière partie de la référence est complétée à 13 chiffres
        while (refDetails.length() < 13) {
            refDetails.insert(0, "0");
        }
        // Every occurrence of the last five digits is replaced by the padded form and the dashes
        // are then dropped, so "1234-AB-56-78901" becomes "1234AB560000000078901"; in a valid
        // reference those five digits can appear only at the end.
        String refSansTiret = refFacture.replace(refFacture.substring(11), refDetails.toString()).replace("-", "");
        String url;
        Uri.Builder builder = new Uri.Builder();
        // The year sent as exer comes from the device clock at the time of the tap; the amount and
        // email are sent as typed, and Uri.Builder encodes them.
        builder.scheme("https")
                .authority("www.tipi.budget.gouv.fr")
                .appendPath("tpa")
                .appendPath("paiement.web")
                .appendQueryParameter("numcli", "YOUR_NUMCLI")
                .appendQueryParameter("exer", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                .appendQueryParameter("refdet", refSansTiret)
                .appendQueryParameter("montant", montant)
                .appendQueryParameter("mel", mailU)
                .appendQueryParameter("urlcl", "http://www.commune.example")
                .appendQueryParameter("saisie", "T");
        url = builder.build().toString();
        // The built URL is opened by whichever app handles ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /* Vérification des champs avant l'envoi */
    private boolean isValidEmail(CharSequence target) {
        String str = "^[_A-ZÀ-ÿa-z0-9-\\+]+(\\.[_A-ZÀ-ÿa-z0-9-]+)*@[A-ZÀ-ÿa-z0-9-]+(\\.[A-ZÀ-ÿa-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return Pattern.compile(str).matcher(target).matches();
    }

    private boolean isValidRef(CharSequence target) {
        // Each group occurs once, so the last five digits start at index 11 as postTIPI expects.
        String str = "[0-9]{4}+(\\-[A-Za-z]{2})(\\-[0-9]{2})(\\-[0-9]{5})";
        // The possessive {4}+ matches just as a plain {4} does here; "1234-AB-56-78901" passes,
        // and "1234-AB-56-7890", whose last group has four digits, fails.
        return Pattern.compile(str).matcher(target).matches();
    }

    private boolean isValidMontant(CharSequence target) {
        // Only one to seven plain digits, with no sign or separator: "250" passes, while "12,50"
        // and "12345678" fail.
        String str = "[0-9]{1,7}";
        return Pattern.compile(str).matcher(target).matches();
    }

    private void showError() {
        // Each field is tested on its own, so one tap can flag several fields at once.
        if (!isValidEmail(edtMail.getText().toString()) || edtMail.getText().toString().equals("")) {
            edtMail.setError("Mail Invalide");
        }
        if (!isValidMontant(edtMontant.getText().toString()) || edtMontant.getText().toString().equals("")) {
            edtMontant.setError("Montant saisie Invalide");
        }
        if (!isValidRef(edtRefFacture.getText().toString()) || edtRefFacture.getText().toString().equals("")) {
            edtRefFacture.setError("Référence incorrecte");
        }
    }
}
