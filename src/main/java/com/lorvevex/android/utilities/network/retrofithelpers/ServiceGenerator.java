package com.lorvevex.android.utilities.network.retrofithelpers;

import com.lorvevex.android.utilities.helpers.constants.Config;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services with the Gson converter. All services share one OkHttp client, so
 * they share its connection pool.
 */
public class ServiceGenerator {

    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * A service on the main server, Config.BASE_URL_1.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, Config.BASE_URL_1);
    }

    /**
     * baseUrl must end with "/", since the ApiConstants paths are resolved against it.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit.create(serviceClass);
    }
}
