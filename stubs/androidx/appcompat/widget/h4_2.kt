// Stand-in for a renamed DI component / component container (library internal): h provides the
// cache handle for the given context.
package androidx.appcompat.widget

import app.context.AppContextProvider
import app.provider.ServiceProvider
import app.util.gl.CacheHandle

open class h4_2(@JvmField val contextProvider: AppContextProvider?) {
    @JvmField
    val h: Any = object : ServiceProvider {
        override fun get(): Any = CacheHandle(contextProvider)
    }

    // Components registered under the given qualified type: none in this stand-in.
    open fun g(type: Any?): Set<Any?> = emptySet()
}
