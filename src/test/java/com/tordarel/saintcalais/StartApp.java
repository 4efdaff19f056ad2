/*
 * Runs the app's launcher screen under Robolectric and prints what it shows. The launcher class is
 * found through the package manager and built through setup(). The main looper is then idled until
 * the listRub list gets an adapter or ten seconds pass. The screen title and each entry, marked
 * [x] when checked, go to standard output; nothing is asserted.
 */
package com.tordarel.saintcalais;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.tordarel.saintcalais.model.AccesRapide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Démarre l'application dans son hôte, Robolectric : lance l'activité LAUNCHER du manifeste contre
 * le web service (stubs/WebService.java doit tourner) et affiche ce que montre l'écran.
 * Lancement : mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first matching activity is taken as the launcher; its class name is loaded by
        // reflection and narrowed to Activity for buildActivity.
        Class<?> launcher = Class.forName(launchers.get(0).activityInfo.name);
        android.app.Activity activity = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class)).setup().get();
        ListView list = activity.findViewById(R.id.listRub);
        long deadline = System.currentTimeMillis() + 10000;
        // Robolectric runs tasks posted to the main looper only when it is idled, so each pass
        // gives a pending network callback the chance to set the adapter.
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + ((TextView) activity.findViewById(R.id.toolbarTitle)).getText() + " ==");
        // An adapter still null after the deadline means no answer came.
        if (list.getAdapter() == null) {
            System.out.println("(aucune réponse du web service)");
            return;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AccesRapide rub = (AccesRapide) list.getAdapter().getItem(i);
            System.out.println((rub.isChecked() ? "[x] " : "[ ] ") + rub.getTitre());
        }
    }
}
