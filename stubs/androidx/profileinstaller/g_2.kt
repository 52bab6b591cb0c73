// Stand-in for a renamed profileinstaller handler helper (library internal): a(looper) gives an
// asynchronous handler.
package androidx.profileinstaller

import android.os.Handler
import android.os.Looper

class g_2 {
    companion object {
        fun a(looper: Looper): Handler = Handler.createAsync(looper)
    }
}
