/*
 * At startup, keeps the running Application in a static field for getAppInstance, enables vector
 * drawables from resources, and limits Firebase Remote Config fetches to at most one per 3600
 * seconds.
 */
package com.o4s.honeywell.baseclass;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class MyApplication extends Application {

    /**
     * Stays null until onCreate runs; after that it holds the single process-wide Application
     * instance.
     */
    private static MyApplication mAppInstance;
    public static MyApplication getAppInstance() {
        return mAppInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        mAppInstance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

}
