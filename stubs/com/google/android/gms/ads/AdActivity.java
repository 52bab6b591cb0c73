// Stand-in for Google Mobile Ads AdActivity (the activity full-screen ads run in; only type checks use it).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
