// Stand-in for a renamed androidx.webkit WebViewGlueCommunicator (library internal); Java because
// Kotlin may not declare classes in kotlin.*. fetchGlueProviderFactoryImpl() fetches the provider's
// support-library glue.
package kotlin.jvm.internal;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public final class WebViewGlueCommunicator {
    private WebViewGlueCommunicator() {}

    public static InvocationHandler fetchGlueProviderFactoryImpl()
            throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                WebView.getWebViewClassLoader());
        return (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}
