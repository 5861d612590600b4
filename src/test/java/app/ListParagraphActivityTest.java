/*
 * Exercises ListParagraphActivity over the seeded phrase database. It covers listing and searching
 * a category, starring into Favorites, sharing, speaking, adding and deleting the user's own
 * sayings, and the occasional review prompt. Each test starts MainActivity before the list screen.
 * The category is passed as a Category extra whose id selects the rows: -1 for saved, 1000 for
 * Your sayings. Tests that must restart or destroy the screen drive its lifecycle through an
 * ActivityController.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DatabaseHelper;
import app.data.model.Category;

import app.core.AppResources;

import net.obtetro.setupalexa.R;
import net.obtetro.setupalexa.activity.AddParagraphActivity;
import net.obtetro.setupalexa.activity.ListParagraphActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListParagraphActivityTest extends AppTestBase {

    static Intent intentFor(int id, String name) {
        // Builds the list intent with the Category extra the screen reads; the tests choose the
        // rows by id.
        return new Intent(app(), ListParagraphActivity.class).putExtra("extra_category", new Category(id, name, "x", 0));
    }

    static ListParagraphActivity open(int id, String name) {
        main();
        return start(ListParagraphActivity.class, intentFor(id, name));
    }

    static String text(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.TvText)).getText().toString();
    }

    @Test
    public void listsTheCategoryPhrasesAndSearchesWithinThem() {
        ListParagraphActivity activity = open(1, "Music");
        RecyclerView list = activity.findViewById(R.id.RvMain);
        assertEquals("Music", ((TextView) activity.findViewById(R.id.TvTitle)).getText().toString());
        // Music was seeded with three phrases in orders 1 to 3, so row 0 is the first of them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("play some relaxing music", text(list, 0));
        // The add button stays hidden outside Your sayings.
        assertEquals(View.GONE, activity.findViewById(R.id.IbAdd).getVisibility());

        // Upper-case SONG still finds "what song is this", so the filter ignores case.
        activity.searchEditText.setText("SONG");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("what song is this", text(list, 0));
        assertEquals(View.VISIBLE, activity.clearButton.getVisibility());

        activity.clearButton.performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.clearButton.getVisibility());
    }

    @Test
    public void starShowsInFavoritesAndRowsShareSpeakAndGoBack() {
        main();
        // The controller is kept so the screen can be destroyed at the end for the TextToSpeech
        // shutdown check.
        ActivityController<ListParagraphActivity> controller = Robolectric.buildActivity(ListParagraphActivity.class, intentFor(4, "Fun")).setup();
        ListParagraphActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.RvMain);
        // Row 1 of Fun is "sing me a song"; starring it makes it the only row of Favorites (-1).
        item(list, 1).findViewById(R.id.IbSaved).performClick();
        ListParagraphActivity favorites = start(ListParagraphActivity.class, intentFor(-1, "Favorites"));
        RecyclerView starred = favorites.findViewById(R.id.RvMain);
        assertEquals(1, starred.getAdapter().getItemCount());
        assertEquals("sing me a song", text(starred, 0));

        item(list, 0).findViewById(R.id.IbGo).performClick();
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // Row 0, "tell me a joke", is shared as the alas string and the phrase joined with no
        // space.
        assertEquals(AppResources.getString(R.string.alas) + "tell me a joke", share.getStringExtra(Intent.EXTRA_TEXT));

        item(list, 2).performClick();
        // Speaking puts a space after the alas string, unlike sharing.
        assertEquals(AppResources.getString(R.string.alas) + " flip a coin", shadowOf(activity.textToSpeech).getLastSpokenText());

        activity.findViewById(R.id.IbBack).performClick();
        assertTrue(activity.isFinishing());
        // TextToSpeech is checked for shutdown only after the controller has taken the screen
        // through destroy.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(activity.textToSpeech).isShutdown());
    }

    @Test
    public void yourSayingsAddsNonBlankTextAndDeletesAfterAsking() {
        ListParagraphActivity activity = open(1000, "Your sayings");
        RecyclerView list = activity.findViewById(R.id.RvMain);
        // Id 1000 has no seeded rows, so the list starts empty and the add button shows.
        assertEquals(0, list.getAdapter().getItemCount());
        View add = activity.findViewById(R.id.IbAdd);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // Add is started for a result, which is later fed back to the list through receiveResult.
        Intent addIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddParagraphActivity.class.getName(), addIntent.getComponent().getClassName());

        AddParagraphActivity adding = start(AddParagraphActivity.class, addIntent);
        EditText text = adding.findViewById(R.id.EtText);
        text.setText("   ");
        // Text made only of spaces is refused: the screen stays open and nothing is stored under
        // 1000.
        adding.findViewById(R.id.IbSave).performClick();
        assertFalse(adding.isFinishing());
        assertEquals(0, new DatabaseHelper(app()).getParagraphs(1000, "").size());
        text.setText(" good morning ");
        // Surrounding spaces are trimmed, so the row reads "good morning", and the screen finishes
        // with RESULT_OK.
        adding.findViewById(R.id.IbSave).performClick();
        assertTrue(adding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());

        // Delivering RESULT_OK for the add request makes the list reload and show the new row.
        shadowOf(activity).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("good morning", text(list, 0));

        View delete = item(list, 0).findViewById(R.id.IbDel);
        // The user's own sayings show a delete button, which asks before removing. The positive
        // button removes the row from both the list and the database.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, new DatabaseHelper(app()).getParagraphs(1000, "").size());
    }

    /** Starts the list screen again until the review prompt shows (one start in ten asks). */
    static AlertDialog reviewPrompt(ActivityController<ListParagraphActivity> controller) {
        // At one start in ten, 300 restarts miss the prompt with a chance of 0.9^300, about 2 in
        // 100 trillion, so a null result means the prompt is off.
        for (int i = 0; i < 300; i++) {
            // Each pass goes through stop, restart and start again, so the prompt check in onStart
            // runs once per pass.
            controller.pause().stop().restart().start().resume();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // An earlier, dismissed dialog may still be the latest one, so only a dialog that is
            // showing counts.
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void reviewPromptOkOpensTheStoreAndStopsThePromptForGood() {
        main();
        ActivityController<ListParagraphActivity> controller = Robolectric.buildActivity(ListParagraphActivity.class, intentFor(1, "Music")).setup();
        AlertDialog dialog = reviewPrompt(controller);
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // OK stores pref_reviewed and opens the store page at store_url followed by the package
        // name.
        assertTrue(app().preferences.getBoolean("pref_reviewed", false));
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppResources.getString(R.string.store_url) + "net.obtetro.setupalexa", store.getDataString());
        // 300 more restarts now show no prompt.
        assertEquals(null, reviewPrompt(controller));
    }

    @Test
    public void reviewPromptCancelOnlyClosesIt() {
        main();
        ActivityController<ListParagraphActivity> controller = Robolectric.buildActivity(ListParagraphActivity.class, intentFor(1, "Music")).setup();
        AlertDialog dialog = reviewPrompt(controller);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel stores nothing and starts nothing, so later starts can still ask.
        assertFalse(app().preferences.getBoolean("pref_reviewed", false));
        assertEquals(null, started());
        assertNotNull(reviewPrompt(controller));
    }
}
