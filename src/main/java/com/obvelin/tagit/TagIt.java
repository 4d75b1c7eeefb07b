package com.obvelin.tagit;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.obvelin.tagit.DI.Component.ApplicationComponent;
import com.obvelin.tagit.DI.Component.DaggerApplicationComponent;
import com.obvelin.tagit.DI.Module.ApplicationModule;

import io.realm.Realm;

/**
 * The Application: starts the SDKs the app uses everywhere and holds the app-wide Dagger
 * component.
 */
public class TagIt extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The code reads FacebookSdk.getApplicationContext() throughout, which needs the SDK set up.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Before the component: ApplicationModule.realm() asks for the default Realm.
        Realm.init(this);

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
        // Android 8+ drops a notification whose channel doesn't exist: pushes and the point
        // service post on "default".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
