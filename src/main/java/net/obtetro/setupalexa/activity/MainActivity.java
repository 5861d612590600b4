/*
 * Hosts the home screen: three tab buttons and a settings button wired to listener classes, with
 * CategoryFragment placed in fl_content at start. On first launch only, guarded by
 * pref_init_today, every row of the paragraphs table gets a distinct random "today" position from
 * 0 to n-1. The row count and the install time are then stored in preferences, and the flag is
 * set. The fragment held in currentFragment rebuilds its UI on each resume and on each billing
 * broadcast that arrives while the screen is resumed.
 */
package net.obtetro.setupalexa.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activity.BaseActivity;
import app.data.DatabaseHelper;
import app.data.model.Paragraph;
import app.fragment.BaseFragment;
import app.fragment2.CategoryFragment;
import app.listener.MainAddListener;
import app.listener.MainConfigureTabListener;
import app.listener.MainHomeTabListener;
import app.listener.MainTodayTabListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.global.MyApp;

public class MainActivity extends BaseActivity {

    public AppCompatButton categoryButton;
    public AppCompatButton todayButton;
    public AppCompatButton configureButton;
    /**
     * onResume and the billing receiver call onPrepareUi only through this reference, so whatever
     * replaces the fragment in fl_content has to update it as well.
     */
    public BaseFragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /*Initial Today Paragraphs*/
        boolean init = MyApp.getInstance().preferences.getBoolean("pref_init_today", false);
        if (!init) {
            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            List<Paragraph> paragraphs = new ArrayList<>();
            SQLiteDatabase database = db.getWritableDatabase();
            // Every row is read regardless of category, and only the id column is kept.
            Cursor cursor = database.query("paragraphs", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    Paragraph paragraph = new Paragraph();
                    paragraph.id = cursor.getInt(cursor.getColumnIndex("id"));
                    paragraphs.add(paragraph);
                } while (cursor.moveToNext());
            }
            cursor.close();
            /*Random Paragraphs*/
            int max = paragraphs.size();
            SharedPreferences.Editor editor = MyApp.getInstance().preferences.edit();
            editor.putInt("pref_max_today", max);
            editor.commit();
            int last = 0;
            // Drawing a random remaining row and removing it each round shuffles the rows. With
            // ids [7, 8, 9] and picks 1, 0, 0, the result is 8→0, 7→1, 9→2, so each row gets a
            // distinct value.
            while (paragraphs.size() > 0) {
                Random random = new Random();
                int index = random.nextInt(paragraphs.size());
                ContentValues values = new ContentValues();
                values.put("today", last);
                database.update("paragraphs", values, "id = ?", new String[]{String.valueOf(paragraphs.get(index).id)});
                paragraphs.remove(index);
                last++;
            }
            database.close();
            long now = new Date().getTime();
            SharedPreferences.Editor editorDay = MyApp.getInstance().preferences.edit();
            editorDay.putLong("pref_day_install", now);
            editorDay.commit();
            // The flag is committed only after the updates and the install time are written. If
            // the process stops earlier, the whole setup runs again on the next launch.
            SharedPreferences.Editor editorInit = MyApp.getInstance().preferences.edit();
            editorInit.putBoolean("pref_init_today", true);
            editorInit.commit();
        }
        findViewById(R.id.IbSettings).setOnClickListener(new MainAddListener(this));
        categoryButton = findViewById(R.id.BtnCategory);
        categoryButton.setOnClickListener(new MainHomeTabListener(this));
        todayButton = findViewById(R.id.BtnToday);
        todayButton.setOnClickListener(new MainTodayTabListener(this));
        configureButton = findViewById(R.id.BtnConfigure);
        configureButton.setOnClickListener(new MainConfigureTabListener(this));
        // replace, not add, so the category tab takes whatever fl_content held when onCreate runs.
        CategoryFragment fragment = new CategoryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, fragment);
        fragmentTransaction.commit();
        currentFragment = fragment;
    }

    public static void openSettings(MainActivity mActivity) {
        Intent intent = new Intent(mActivity, SettingsActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentFragment != null) {
            currentFragment.onPrepareUi();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("net.obtetro.setupalexa.constant.broadcast.processbilling"));
    }

    public BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (currentFragment != null) {
                currentFragment.onPrepareUi();
            }
        }
    };

    /**
     * Requires onCreate to have assigned all three button fields; each gets the same transparent
     * background.
     */
    public static void resetButtonBackgrounds(MainActivity mActivity) {
        mActivity.categoryButton.setBackgroundResource(R.drawable.menu_transparent_back);
        mActivity.todayButton.setBackgroundResource(R.drawable.menu_transparent_back);
        mActivity.configureButton.setBackgroundResource(R.drawable.menu_transparent_back);
    }
}
