package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application class which wraps an instance for application to use easily wherever needed.
 */

public class App extends Application {

    public static App instance;
    public SharedPreferences preferences;

    /**
     * Returns null until onCreate has run, because the field is set there.
     */
    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The preferences file is named after the package plus "_preferences" and is private to
        // this app.
        preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);

    }

}
