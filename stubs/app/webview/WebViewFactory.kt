// Stand-in for a renamed androidx.webkit WebViewProviderFactory (library internal).
package app.webview

interface WebViewFactory
