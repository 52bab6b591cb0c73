// Stand-in for a renamed DI component builder (library internal).
package app.service

import app.context.AppContextProvider

class ServiceBuilder(kind: Int) {
    @JvmField
    var contextProvider: AppContextProvider? = null
}
