/*
 * Declares one Retrofit GET to /get_song_list that sends ts, token and serial as query parameters
 * and emits a Response wrapping a List of SongFav.
 */
package com.syvitro.smartlist.remote.data;

import com.syvitro.smartlist.remote.base.Response;
import com.syvitro.smartlist.remote.object.SongFav;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiNas {
    @GET("/get_song_list")
    Observable<Response<List<SongFav>>> getListFav(@Query("ts") String ts, @Query("token") String token, @Query("serial") String serial);
}
