// Stand-in for a renamed DI context module (library internal).
package app.context

import android.content.Context

class AppContextProvider(@JvmField val context: Context, @JvmField val kind: Int)
