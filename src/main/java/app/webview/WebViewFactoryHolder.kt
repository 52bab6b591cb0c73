package app.webview

import adapters.ServiceBuilder
import kotlinx.coroutines.b1_2
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import reflection.WebViewGlue
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

/**
 * The factory is built once, on first access. A missing provider class selects the fallback; every
 * other reflection failure is rethrown unchecked and makes initialization fail.
 */
object WebViewFactoryHolder {
    @JvmField
    val factory: WebViewFactory = run {
        val handler: InvocationHandler
        try {
            handler = kotlin.jvm.internal.l_2.q()
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
            // The provider classes are missing, so the fallback factory is used instead.
            return@run b1_2()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        }
        ServiceBuilder(
            WebViewGlue.createProxy(WebViewProviderFactoryBoundaryInterface::class.java, handler) as WebViewProviderFactoryBoundaryInterface,
            13
        )
    }
}
