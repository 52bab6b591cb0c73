/*
 * Runs one follow-up step on a view when an animation ends, chosen by the action code passed to
 * the constructor; the start and repeat callbacks do nothing.
 */
package com.zallenia.color.call.wallpaper.cool.utils;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    // Selects what is done to the view once the animation ends
    public final int action;
    public final View view;

    public AnimationEndListener(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int action = this.action;
        View view = this.view;
        // Codes 0 and 1 chain into another animation through Constants.INSTANCE, 2 re-enables the
        // view and passes it to UiExtensionsKt.makeInvisible, and any other value only re-enables
        // the view.
        switch (action) {
            case 0:
                Constants.INSTANCE.animateRiseOut(view);
                return;
            case 1:
                Constants.INSTANCE.animateDropIn(view);
                return;
            case 2:
                view.setEnabled(true);
                UiExtensionsKt.makeInvisible(view);
                return;
            default:
                view.setEnabled(true);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
