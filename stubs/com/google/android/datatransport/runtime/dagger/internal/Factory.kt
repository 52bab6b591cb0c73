// Stand-in for dagger's internal Factory, as the datatransport runtime bundles it (library, not served here).
package com.google.android.datatransport.runtime.dagger.internal

interface Factory {
    fun get(): Any
}
