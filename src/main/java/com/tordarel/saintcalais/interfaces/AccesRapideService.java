package com.tordarel.saintcalais.interfaces;

import com.tordarel.saintcalais.model.AccesRapide;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Web service de la mairie : liste des accès rapides, sous l'URL de base urlWS.
 */
public interface AccesRapideService {
    @GET("acces-rapide")
    Call<List<AccesRapide>> getAccesRapide();
}
