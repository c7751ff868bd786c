/*
 * Builds one shared Retrofit instance the first time it is needed and hands out API service
 * proxies created from it. Each proxy is cached under the fully qualified name of its service
 * interface. The OkHttp client behind Retrofit sends every request through a fixed chain of
 * interceptors, turns off its own redirect following and allows 30 seconds for reads. Both static
 * entry points create the singleton if it does not exist yet, so either one can be called first.
 */
package de.pelreza.utils.retrofit;

import de.pelreza.net.Environment;
import de.pelreza.resources.Configuration;
import de.pelreza.utils.gson.MappedGson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public class ApiServiceBuilder {

    /**
     * Null until service or getRetrofit first runs; after that every call uses this one object.
     */
    private static ApiServiceBuilder instance;

    private final Retrofit retrofit;
    /**
     * Maps an interface's class name to the proxy Retrofit created for it, so repeated requests
     * for the same interface return the same proxy.
     */
    private final Map<String,Object> serviceMap = new HashMap<>();

    private ApiServiceBuilder() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE the logging interceptor stays in the chain but writes nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order they are added, so each one sees the request after the
        // ones above it have changed it; the client's built-in redirect following is switched off.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .followRedirects(false)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new JournalLogInterceptor())
                .addInterceptor(new AuthenticationInterceptor())
                .addInterceptor(new ForceLogoutInterceptor())
                .addInterceptor(new AddLocaleQueryParamInterceptor())
                .addInterceptor(new AddClientInfoInterceptor())
                .addInterceptor(new FollowRedirectInterceptor())
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        // The base URL is read from the configured environment only once, when the singleton is
        // built, so a later environment change does not reach this instance. Retrofit uses the
        // first converter factory that accepts a type, so protobuf is tried before Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(Environment.Companion.getHost(Configuration.getEnvironment()))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())


                // create converter factories
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(MappedGson.getForApi()))
                .build();

    }

    /**
     * Returns the cached proxy when the stored object is an instance of the requested class;
     * otherwise it asks Retrofit for a new proxy and stores it, replacing any entry under that
     * name.
     */
    public static <T> T service(Class<T> serviceclass) {
        if(instance==null) {
            instance = new ApiServiceBuilder();
        }

        final String fqcn = serviceclass.getName();
        final Object t = instance.serviceMap.get(fqcn);

        // The isInstance check means the cast below cannot throw.
        if(t!=null&&serviceclass.isInstance(t)) {
            return serviceclass.cast(t);
        } else {
            final T r = instance.retrofit.create(serviceclass);
            instance.serviceMap.put(fqcn, r);
            return r;
        }
    }

    /**
     * Creates the singleton on first use, in the same way as service.
     */
    public static Retrofit getRetrofit() {
        if(instance==null) {
            instance = new ApiServiceBuilder();
        }
        return instance.retrofit;
    }
}
