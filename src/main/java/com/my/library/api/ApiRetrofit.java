/*
 * Lazily builds one shared Retrofit. Its OkHttp client uses the same timeout, in seconds, for
 * connect, read and write. Replies are parsed with Gson, and calls can return RxJava 2 types.
 */
package com.my.library.api;

import com.blankj.utilcode.util.SPStaticUtils;
import com.my.library.tools.HttpConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit, built once on first use. Every request carries the stored login token.
 */
public class ApiRetrofit {

    private static Retrofit retrofit;

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            // The interceptor reads the token from settings on every request, not when the client
            // is built. A later login or logout therefore takes effect without rebuilding.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(HttpConstant.Server.TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(HttpConstant.Server.TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(HttpConstant.Server.TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("Authorization", SPStaticUtils.getString("token")).build()))
                    .build();
            // The base URL is read only here, on the first build; the instance keeps it after
            // that.
            retrofit = new Retrofit.Builder()
                    .baseUrl(HttpConstant.Server.rootUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
