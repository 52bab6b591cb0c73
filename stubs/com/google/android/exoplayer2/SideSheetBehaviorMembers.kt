// SideSheetBehavior members TaskDispatcher kind 7 uses that Material keeps package-private, reached by reflection.
package com.google.android.exoplayer2

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Reflection runs on every call, and a missing method throws NoSuchMethodException.
 */
internal val SideSheetBehavior<*>.viewDragHelper: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredMethod("getViewDragHelper")
        .apply { isAccessible = true }.invoke(this) as ViewDragHelper?

internal fun SideSheetBehavior<*>.setStateInternal(state: Int) {
    SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, state)
}
