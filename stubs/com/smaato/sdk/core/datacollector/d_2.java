// Stand-in for a renamed Smaato SDK data collector (ad SDK, not served): holds its context.
package com.smaato.sdk.core.datacollector;

import android.content.Context;

public class d_2 {
    public Context context;
}
