/*
 * Keeps one lazily built singleton holding the Retrofit service. OkHttp adds the token header,
 * Gson parses the replies and RxJava 2 observables carry them. HttpResultFunc unwraps a reply's
 * envelope, and toSubscribe runs a call on an io thread and delivers its result on the main
 * thread.
 */
package com.fennovo.xplan.network;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.cilu.R;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client. Its address is the api_base_url setting; the stored session token goes with
 * every request as the "token" header, read when the request is sent.
 */
public class Api {

    private static Api sInstance;
    private final ApiService mApiService;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // The token is read for each request, so a login or logout takes effect on the
                // next call without rebuilding the client.
                String token = ApplicationDelegate.getInstance().getToken();
                // With no token, the header is left off entirely rather than sent empty.
                if (token != null) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // The base URL comes from a string resource through the Application, so
        // ApplicationDelegate must hold the Application before the first getInstance; Retrofit
        // also needs this URL to end in a slash.
        mApiService = new Retrofit.Builder()
                .baseUrl(ApplicationDelegate.getInstance().getApplication().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized makes sure concurrent first calls build only one instance.
     */
    public static synchronized Api getInstance() {
        if (sInstance == null) {
            sInstance = new Api();
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    /**
     * Sends the request off the main thread and delivers its answer on it.
     */
    public static <T> Disposable toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // subscribeWith returns the observer itself as the Disposable, which the caller can
        // dispose to stop delivery.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Unwraps the envelope's data, failing with its message when it is unsuccessful.
     */
    public static class HttpResultFunc<T> implements Function<HttpResult<T>, T> {
        @Override
        public T apply(HttpResult<T> result) {
            // Any code other than SUCCESS throws here, and RxJava turns the throw into onError
            // carrying the ApiException with the reply's message.
            if (result.getCode() != HttpResult.SUCCESS) {
                throw new ApiException(result.getMsg());
            }
            return result.getData();
        }
    }
}
