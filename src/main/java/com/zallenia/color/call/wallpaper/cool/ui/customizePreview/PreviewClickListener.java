/*
 * Click listener whose type picks the action: types 0, 1 and 2 pass the action code 11 to the
 * pending callback held by Constants.INSTANCE, and any other type hands the clicked view to
 * ProgressView.onClick.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zallenia.color.call.wallpaper.cool.utils.Constants;
import com.smaato.sdk.core.ui.ProgressView;

public final class PreviewClickListener implements View.OnClickListener {
    public final int type;

    public PreviewClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer action = 11;
        // Types 0 to 2 forward the same action to the shared callback.
        switch (this.type) {
            case 0: {
                Function1<Integer, Unit> callback = Constants.INSTANCE.getPendingCallback();
                // The callback is read again on each click, and a click while it is null does
                // nothing.
                if (callback != null) {
                    callback.invoke(action);
                }
                return;
            }
            case 1: {
                Function1<Integer, Unit> callback = Constants.INSTANCE.getPendingCallback();
                if (callback != null) {
                    callback.invoke(action);
                }
                return;
            }
            case 2: {
                Function1<Integer, Unit> callback = Constants.INSTANCE.getPendingCallback();
                if (callback != null) {
                    callback.invoke(action);
                }
                return;
            }
            default:
                // Any type outside 0 to 2, such as 3 or -1, ends up here.
                ProgressView.onClick(view);
                return;
        }
    }
}
