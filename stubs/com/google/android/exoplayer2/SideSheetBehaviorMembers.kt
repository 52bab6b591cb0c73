// Renamed member names TaskDispatcher kind 7 uses on Material's SideSheetBehavior, mapped to its real members.
package com.google.android.exoplayer2

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

internal val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredMethod("getViewDragHelper")
        .apply { isAccessible = true }.invoke(this) as ViewDragHelper?

internal val SideSheetBehavior<*>.h: Int
    get() = state

internal fun SideSheetBehavior<*>.r(state: Int) {
    SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, state)
}

internal fun ViewDragHelper.g(): Boolean = continueSettling(true)
