// Stand-in for a renamed androidx.webkit BoundaryInterfaceReflectionUtil (library internal): wraps
// the glue's invocation handler in a proxy of the boundary interface.
package reflection

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object WebViewGlue {
    @JvmStatic
    fun createProxy(type: Class<*>, handler: InvocationHandler): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
}
