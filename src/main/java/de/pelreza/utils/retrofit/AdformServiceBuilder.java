/*
 * Lazily builds one shared Retrofit for the Adform tracking host, which returns string bodies
 * through the scalars converter and runs Rx calls asynchronously. It hands out one service proxy
 * per interface class.
 */
package de.pelreza.utils.retrofit;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the services of the Adform ad tracking server (plain text answers) and caches them by
 * class, like ApiServiceBuilder does for the app's API.
 */
public class AdformServiceBuilder {

    private static final String BASE_URL = "https://track.adform.net/";

    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> serviceMap = new HashMap<>();

    /**
     * Synchronized on the class, so concurrent first calls build Retrofit only once and share one
     * cached proxy.
     */
    public static synchronized <T> T service(Class<T> serviceClass) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(new JournalLogInterceptor()).build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        // The map is only read and written inside this synchronized method.
        Object service = serviceMap.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            serviceMap.put(serviceClass, service);
        }
        // The stored proxy was created for this same class, so the cast is only a typed return.
        return serviceClass.cast(service);
    }
}
