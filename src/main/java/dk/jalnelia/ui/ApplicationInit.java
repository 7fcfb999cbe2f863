/*
 * Sets up, once per process, the objects the rest of the app shares, and hands them out through
 * the static instance. onCreate stores the instance and builds the Gson, the preferences store and
 * the image loader's default configuration. The Retrofit client is built later, on the first
 * getRetrofitClient call, from the Gson that call passes. Callers reach all of these through
 * getMyApplicationInstance(), which returns null until onCreate has run.
 */
package dk.jalnelia.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import dk.jalnelia.ui.rest.AddHeaderInterceptor;
import dk.jalnelia.ui.rest.ApiClientInterface;
import dk.jalnelia.ui.utilities.Constants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import shiva.joshi.common.utilities.PreferencesUtil;

/**
 * The Application: holds the shared Gson, preferences, Retrofit client and image loader. The API
 * host is ApiClientInterface.BASE_URL unless the system property "api.base.url" names another.
 */
public class ApplicationInit extends Application {

    private static ApplicationInit sMyApplicationInstance;
    private Gson mGson;
    private PreferencesUtil mPreferencesUtil;
    private Retrofit mRetrofit;

    public static ApplicationInit getMyApplicationInstance() {
        return sMyApplicationInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else is built, so code run from the lines below can already reach
        // the instance.
        sMyApplicationInstance = this;
        mGson = new Gson();
        mPreferencesUtil = new PreferencesUtil(this, Constants.PREFERENCE_NAME, Constants.PREFERENCE_MODE);
        // The shared ImageLoader must be initialised here, before getImageLoader hands it out.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public PreferencesUtil getPreferencesUtil() {
        return mPreferencesUtil;
    }

    public Gson getGsonBuilder() {
        return mGson;
    }

    /**
     * Built lazily under the lock, so concurrent first calls build only one client. The gson
     * argument is used only by the call that builds it; every later call returns that same client,
     * whatever Gson it passes.
     */
    public synchronized Retrofit getRetrofitClient(Gson gson) {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AddHeaderInterceptor()).build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", ApiClientInterface.BASE_URL))
                    .client(client)
                    // Answers reach the callers on the main thread, where they update the views.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return mRetrofit;
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }
}
