/*
 * Reads string and drawable resources through the App singleton, so code without its own Context
 * can fetch them. Drawables are found by name at run time.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's resources, looked up through the running App.
 */
public class AppResources {

    /** The text of a string resource. */
    public static String getString(int resId) {
        return App.getInstance().getString(resId);
    }

    /** The drawable of that name, or null when the app has none. */
    public static Drawable getDrawable(String name) {
        App app = App.getInstance();
        // getIdentifier yields 0 when no drawable has this name, and the next line turns that into
        // null.
        int resId = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        return resId == 0 ? null : ContextCompat.getDrawable(app, resId);
    }
}
