// Stand-in for a renamed androidx.webkit IncompatibleApkWebViewProviderFactory (library internal):
// the factory used when the WebView provider has no support-library glue.
package kotlinx.coroutines

import app.webview.WebViewFactory

class IncompatibleApkWebViewProviderFactory : WebViewFactory
