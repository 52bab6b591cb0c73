/*
 * Builds one process-wide WebView provider factory when the object is first used, wrapping the
 * glue's invocation handler in a proxy of the boundary interface. When the glue classes cannot be
 * found, a fallback factory is used instead.
 */
package app.webview

import adapters.WebViewProviderFactoryAdapter
import kotlinx.coroutines.IncompatibleApkWebViewProviderFactory
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import reflection.WebViewGlue
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

object WebViewFactoryHolder {
    @JvmField
    val factory: WebViewFactory = run {
        val handler: InvocationHandler
        try {
            handler = kotlin.jvm.internal.WebViewGlueCommunicator.fetchGlueProviderFactoryImpl()
        } catch (e: IllegalAccessException) {
            // Any reflection failure other than a missing class becomes a RuntimeException, so the
            // object's initialization fails.
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
            // The provider classes are missing, so the fallback factory is used instead.
            return@run IncompatibleApkWebViewProviderFactory()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        }
        WebViewProviderFactoryAdapter(
            WebViewGlue.createProxy(WebViewProviderFactoryBoundaryInterface::class.java, handler) as WebViewProviderFactoryBoundaryInterface,
            13
        )
    }
}
