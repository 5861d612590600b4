// l and k are the app's own resource helpers and do their work for real.
package c.b.b.b.a;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.core.App;

public class m {

    /** The text of a string resource. */
    public static String l(int resId) {
        return App.getInstance().getString(resId);
    }

    /** The drawable of that name, or null when the app has none. */
    public static Drawable k(String name) {
        App app = App.getInstance();
        int resId = app.getResources().getIdentifier(name, "drawable", app.getPackageName());
        return resId == 0 ? null : ContextCompat.getDrawable(app, resId);
    }
}
