// Stand-in for a renamed API 29 WebView helper (library internal).
package ic

import android.webkit.WebView

object Api29Helper {
    // Detaches the WebView's renderer client before it is destroyed.
    @JvmStatic
    fun cleanUpWebView(webView: WebView) {
        webView.setWebViewRenderProcessClient(null)
    }
}
