// Stand-in for a renamed AppLovin ad-activity presenter (ad SDK, not rebuilt): no ad is shown.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n_2;

public class d_2 {
    public static void x(d_2 presenter, Activity activity, n_2 sdk, View view) {}
}
