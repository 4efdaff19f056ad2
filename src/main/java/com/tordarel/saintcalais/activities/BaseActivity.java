/*
 * Hosts the right-hand navigation drawer shared by the app's screens. onCreate inflates
 * base_activity, keeps the DrawerLayout for subclasses and fills the menuList RecyclerView with
 * one "Services" group holding two screen entries. MenuAdapter is given this activity, which is
 * also its ItemClickChild, so a tap on an entry comes back to onChildClick. That method closes the
 * drawer and starts the matching screen.
 */
package com.tordarel.saintcalais.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordarel.saintcalais.R;
import com.tordarel.saintcalais.adapters.MenuAdapter;
import com.tordarel.saintcalais.adapters.SubTitle;
import com.tordarel.saintcalais.adapters.TitleMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Écran de base : un DrawerLayout dont le tiroir (à droite) montre le menu. Chaque écran ajoute
 * son contenu à drawerLayout, à l'index 0.
 */
public class BaseActivity extends AppCompatActivity implements MenuAdapter.ItemClickChild {
    protected DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // Kept in a field because onChildClick closes it and subclasses reach it.
        drawerLayout = findViewById(R.id.drawerLayout);

        /* Menu : un groupe dont les entrées sont les écrans de l'application */
        List<TitleMenu> groups = new ArrayList<>();
        // Each SubTitle is built from the same string resource that onChildClick later compares
        // against, so the shown labels and the routing stay in step.
        groups.add(new TitleMenu("Services", Arrays.asList(
                new SubTitle(getString(R.string.rubriquetitle)),
                new SubTitle(getString(R.string.tipiTitle))), null));
        RecyclerView menuList = findViewById(R.id.menuList);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(new MenuAdapter(this, groups, this));
    }

    @Override
    public void onChildClick(int position, String nameChild) {
        drawerLayout.closeDrawer(Gravity.END);
        // Routing goes by the displayed name: a name matching neither string only closes the
        // drawer.
        if (nameChild.equals(getString(R.string.rubriquetitle))) {
            startActivity(new Intent(this, RubriqueActivity.class));
        } else if (nameChild.equals(getString(R.string.tipiTitle))) {
            startActivity(new Intent(this, TIPIActivity.class));
        }
    }
}
