// Stand-in for a renamed androidx.webkit WebViewProviderFactoryAdapter (library internal).
package adapters

import app.webview.WebViewFactory
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

class ServiceBuilder(@JvmField val boundary: WebViewProviderFactoryBoundaryInterface, @JvmField val kind: Int) : WebViewFactory
