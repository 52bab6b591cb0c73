/*
 * Click listener that dismisses its Dialog when the view is clicked, whatever the type; a null
 * dialog makes the click do nothing.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both the type 0 branch and the default branch dismiss the dialog when it is set.
        switch (this.type) {
            case 0:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                return;
            default:
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
                return;
        }
    }
}
