/*
 * Stores the user's quick-access entries in the ACCES_RAPIDE table of saintcalais.db, with one
 * column per AccesRapide field except the checked flag. The table is created by onCreate the first
 * time the database is opened. open() must run before getAccesRapide, deleteAllAccesRapide or
 * addAccesRapide, because db stays null until then. Reads return rows sorted by ORDRE.
 */
package com.tordarel.saintcalais.databaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordarel.saintcalais.model.AccesRapide;

/**
 * Accès rapides choisis par l'utilisateur, gardés dans la base SQLite. Le constructeur n'ouvre
 * pas la base : open() le fait.
 */
public class AccesRapideManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "saintcalais.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "ACCES_RAPIDE";

    private SQLiteDatabase db;

    public AccesRapideManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (MENU_ID INTEGER, TITRE TEXT, ORDRE INTEGER, TYPE TEXT,"
                + " TYPE_LABEL TEXT, URL TEXT, LAST_UPDATE TEXT, OBJECT_ID INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION therefore drops every stored entry before the table is
        // recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void open() {
        db = getWritableDatabase();
    }

    public Cursor getAccesRapide() {
        // Sorted ascending by ORDRE. The caller owns the returned Cursor and must close it.
        return db.query(TABLE_NAME, null, null, null, null, null, "ORDRE");
    }

    public void deleteAllAccesRapide() {
        // A null where-clause removes every row.
        db.delete(TABLE_NAME, null, null);
    }

    public void addAccesRapide(AccesRapide accesRapide) {
        ContentValues values = new ContentValues();
        values.put("MENU_ID", accesRapide.getMenu_id());
        values.put("TITRE", accesRapide.getTitre());
        values.put("ORDRE", accesRapide.getOrdre());
        values.put("TYPE", accesRapide.getType());
        values.put("TYPE_LABEL", accesRapide.getType_label());
        values.put("URL", accesRapide.getUrl());
        values.put("LAST_UPDATE", accesRapide.getLast_update());
        values.put("OBJECT_ID", accesRapide.getObject_id());
        db.insert(TABLE_NAME, null, values);
    }
}
