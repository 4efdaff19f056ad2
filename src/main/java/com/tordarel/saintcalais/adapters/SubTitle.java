/*
 * Holds one menu entry's name and lets it travel through a Parcel: the single string written by
 * writeToParcel is read back by the Parcel constructor, which CREATOR calls.
 */
package com.tordarel.saintcalais.adapters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entrée d'un groupe du menu : son nom est affiché dans la ligne et rendu par toString().
 */
public class SubTitle implements Parcelable {
    private String name;

    public SubTitle(String name) {
        this.name = name;
    }

    /**
     * Reads exactly what writeToParcel writes, so the two must change together.
     */
    protected SubTitle(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild SubTitle objects and arrays
     * from a Parcel.
     */
    public static final Creator<SubTitle> CREATOR = new Creator<SubTitle>() {
        @Override
        public SubTitle createFromParcel(Parcel in) {
            return new SubTitle(in);
        }

        @Override
        public SubTitle[] newArray(int size) {
            return new SubTitle[size];
        }
    };
}
