package com.tordarel.saintcalais.utils;

import okhttp3.OkHttpClient;

public class Constants {
    /* Client http partagé par les appels retrofit */
    public static final OkHttpClient okHttpClient = new OkHttpClient();
}
