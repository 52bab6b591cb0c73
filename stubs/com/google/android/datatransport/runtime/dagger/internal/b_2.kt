// Stand-in for a renamed dagger Factory (library internal).
package com.google.android.datatransport.runtime.dagger.internal

interface b_2 {
    fun get(): Any
}
