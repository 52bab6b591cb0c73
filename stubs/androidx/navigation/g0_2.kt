// Stand-in for a renamed NavType (library internal): a nullable string argument.
package androidx.navigation

import android.os.Bundle

open class g0_2 : NavType<String?>(true) {
    override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)

    override fun parseValue(value: String): String? = value

    override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
}
