// Stand-in for a renamed androidx.webkit WebViewProviderFactoryAdapter (library internal).
package adapters

import app.webview.WebViewFactory
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

class WebViewProviderFactoryAdapter(boundary: WebViewProviderFactoryBoundaryInterface, kind: Int) : WebViewFactory
