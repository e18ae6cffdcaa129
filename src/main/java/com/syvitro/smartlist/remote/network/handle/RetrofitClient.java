/*
 * Keeps a static map of Retrofit instances keyed by base URL and creates each one lazily under the
 * class lock. The OkHttp client, with 30-second connect, read and write timeouts, is built on the
 * first call and then reused by every instance. All public entry points forward to the same get,
 * so two of them called with one URL return the same object.
 */
package com.syvitro.smartlist.remote.network.handle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL (Gson bodies, RxJava2 Observables), all sharing one OkHttp client.
 * The named entry points only tell which server the caller means.
 */
public class RetrofitClient {
    private static final Map<String, Retrofit> sInstances = new HashMap<>();
    private static OkHttpClient sHttpClient;

    /**
     * synchronized guards both the HashMap, which is not thread-safe, and the lazy client, so that
     * two threads cannot build two clients or two instances for one URL.
     */
    private static synchronized Retrofit get(String baseUrl) {
        Retrofit retrofit = sInstances.get(baseUrl);
        if (retrofit == null) {
            if (sHttpClient == null) {
                sHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            // Retrofit's builder throws when baseUrl is malformed or its path does not end in "/".
            // In that case nothing is cached and the next call tries again.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(sHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // The instance is stored only after build succeeds.
            sInstances.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static Retrofit getInstance(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceV2(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceIP(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceYoutubePreview(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceBox(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceNas(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceChanelIP(String baseUrl) {
        return get(baseUrl);
    }

    public static Retrofit getInstanceRainBow(String baseUrl) {
        return get(baseUrl);
    }
}
