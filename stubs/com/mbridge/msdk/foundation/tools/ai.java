// Stand-in for a renamed Mintegral SDK internal (ad SDK, not served): dp to pixels.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class ai {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
