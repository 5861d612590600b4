/*
 * Live search for the paragraph list: on every text change it reloads the adapter's list from the
 * database for the activity's category, using the trimmed search text, and redraws.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import net.obtetro.setupalexa.activity.ListParagraphActivity;

import app.data.DatabaseHelper;

public class ParagraphSearchWatcher implements TextWatcher {

    public final ListParagraphActivity activity;

    public ParagraphSearchWatcher(ListParagraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Non-blank text only shows the clear button; hiding it is left to SearchClearListener.
        if (activity.searchEditText.getText().toString().trim().length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        }

        // The adapter's list is replaced with a fresh query on each keystroke, never filtered in
        // memory.
        activity.paragraphAdapter.paragraphs = new DatabaseHelper(activity.getApplicationContext()).getParagraphs(activity
                .categoryId, activity.searchEditText.getText().toString().trim());
        activity.paragraphAdapter.notifyDataSetChanged();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
