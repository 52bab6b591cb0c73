// Stand-in for a renamed profileinstaller delayed task (library internal): writes the app's
// profile through the served ProfileInstaller.
package androidx.profileinstaller

import android.content.Context

class d_2(private val context: Context?, kind: Int) : Runnable {
    override fun run() {
        context?.let { ProfileInstaller.writeProfile(it) }
    }
}
