/*
 * Creates and queries a SQLite file of phrase categories and their paragraphs. onCreate builds
 * both tables once and seeds them from DATA. getParagraphs then filters paragraphs by text and by
 * category, by saved flag or by neither, and setSaved writes one paragraph's saved flag. Each
 * query method opens the database and closes it again before returning, so no connection is held
 * between calls.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.model.Paragraph;

import java.util.ArrayList;

/**
 * The phrase database: categories and their paragraphs, created with a small starting set.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each row is a category's name, its image (a drawable name) and then its paragraphs.
     */
    public static final String[][] DATA = {
            {"Music", "ic_cate_music", "play some relaxing music", "turn the volume up", "what song is this"},
            {"Weather", "ic_cate_weather", "what's the weather like today", "will it rain tomorrow", "how hot will it be this weekend"},
            {"Smart Home", "ic_cate_smart_home", "turn on the living room lights", "set the thermostat to 21 degrees", "lock the front door"},
            {"Fun", "ic_cate_fun", "tell me a joke", "sing me a song", "flip a coin"},
    };

    public DatabaseHelper(Context context) {
        // The file name and version 1 decide which database onCreate seeds; onCreate runs only
        // when that file does not yet exist.
        super(context, "paragraphs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT, image TEXT, orders INTEGER)");
        db.execSQL("CREATE TABLE paragraphs (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, categoryId INTEGER,"
                + " saved INTEGER DEFAULT 0, orders INTEGER, today INTEGER)");
        for (int i = 0; i < DATA.length; i++) {
            ContentValues category = new ContentValues();
            // Category ids and orders are the DATA row index plus one, so Music gets 1 and Fun
            // gets 4; paragraphs point back to these ids through categoryId.
            category.put("id", i + 1);
            category.put("name", DATA[i][0]);
            category.put("image", DATA[i][1]);
            category.put("orders", i + 1);
            db.insert("categories", null, category);
            // Columns 0 and 1 are name and image, so paragraphs start at index 2. orders j - 1
            // numbers them from 1 within their category; for example, the third phrase of a row
            // sits at j = 4 and gets orders 3.
            for (int j = 2; j < DATA[i].length; j++) {
                ContentValues paragraph = new ContentValues();
                paragraph.put("text", DATA[i][j]);
                paragraph.put("categoryId", i + 1);
                paragraph.put("saved", 0);
                paragraph.put("orders", j - 1);
                db.insert("paragraphs", null, paragraph);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The paragraphs of a category (-1: the saved ones, 0: all) whose text contains the given text.
     */
    public ArrayList<Paragraph> getParagraphs(int categoryId, String text) {
        String selection = "text LIKE ?";
        // The search text is wrapped in % so it may match anywhere in the text. SQLite's LIKE
        // ignores ASCII case, and an empty text matches every row.
        String[] args = {"%" + text + "%"};
        // categoryId -1 keeps only saved rows, 0 adds no filter, and any other value binds the id
        // as a second argument; for example, 2 with text "x" gives args {"%x%", "2"}.
        if (categoryId == -1) {
            selection += " AND saved = 1";
        } else if (categoryId != 0) {
            selection += " AND categoryId = ?";
            args = new String[]{args[0], String.valueOf(categoryId)};
        }
        ArrayList<Paragraph> paragraphs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Rows come in their stored order with id breaking ties, so a later row with the same
        // orders follows the older one.
        Cursor cursor = db.query("paragraphs", new String[]{"id", "text", "saved"}, selection, args, null, null, "orders ASC, id ASC");
        while (cursor.moveToNext()) {
            Paragraph paragraph = new Paragraph();
            paragraph.id = cursor.getInt(0);
            paragraph.text = cursor.getString(1);
            paragraph.saved = cursor.getInt(2);
            paragraphs.add(paragraph);
        }
        cursor.close();
        db.close();
        return paragraphs;
    }

    /**
     * Writes saved for the row with this id; an id with no row changes nothing.
     */
    public void setSaved(int id, int saved) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("saved", saved);
        db.update("paragraphs", values, "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }
}
