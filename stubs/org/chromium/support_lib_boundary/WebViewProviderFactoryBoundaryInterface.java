// Stand-in for the WebView support-library boundary interface shipped in androidx.webkit (not on
// the class path here); only used as a type.
package org.chromium.support_lib_boundary;

public interface WebViewProviderFactoryBoundaryInterface {
}
