/*
 * Dialog button handler that only dismisses the dialog; the constructor takes a
 * ListParagraphActivity but keeps no reference to it.
 */
package app.listener;

import android.content.DialogInterface;

import net.obtetro.setupalexa.activity.ListParagraphActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(ListParagraphActivity activity){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
