// Stand-in for a renamed Navigation NavBackStackEntry (library internal): its destination, arguments and id.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public class m_2 {
    public m_2(Context context, NavDestination destination, Bundle arguments, Lifecycle.State hostLifecycleState,
            n0_2 viewModelStoreProvider, String id, Bundle savedState) {
    }
}
