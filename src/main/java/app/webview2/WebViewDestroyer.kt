/*
 * A Runnable that tears a WebView down in order: stop loading, apply the API 29 cleanup when
 * available, load empty data, then destroy. Any Throwable is swallowed, so run never throws.
 */
package app.webview2

import android.os.Build
import android.webkit.WebView

import ic.Api29Helper

class WebViewDestroyer(private val webView: WebView) : Runnable {
    override fun run() {
        try {
            webView.stopLoading()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Api29Helper.cleanUpWebView(webView)
            }
            webView.loadData("", null, null)
            // Destroy comes last because the WebView must not be used after it.
            webView.destroy()
        } catch (e: Throwable) {
        }
    }
}
