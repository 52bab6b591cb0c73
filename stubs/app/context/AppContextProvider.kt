// Stand-in for a renamed DI context module (library internal).
package app.context

import android.content.Context

class AppContextProvider(context: Context, kind: Int)
