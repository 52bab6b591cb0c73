package com.zallenia.color.call.wallpaper.cool.utils

import alert.AlertParams
import android.app.role.RoleManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.b_2
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.o_2
import com.bumptech.glide.request.f_2
import com.zallenia.color.call.wallpaper.cool.ui.applied.WallpaperLoadListener
import dialog.AlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each helper writes visibility only when it differs from the current value.
 */
fun View.makeVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.makeGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.makeInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}


fun hideViewWithAnim(context: Context?, view: View, from: Int) {
    // The view is disabled synchronously, before the launched animation starts, so it ignores
    // input while hiding.
    view.isEnabled = false

    CoroutineScope(Dispatchers.Main).launch(
        block = HideViewWithAnim(context, from, view, null)
    )
}

fun showViewWithAnim(context: Context?, view: View, from: Int) {
    CoroutineScope(Dispatchers.Main).launch(
        block = ShowViewWithAnim(view, context, from, null)
    )
}

/**
 * RoleManager exists only from API 29. On older devices, or when the dialer role is unavailable,
 * this returns false.
 */
fun isDefaultDialer(activity: FragmentActivity): Boolean = if (Build.VERSION.SDK_INT >= 29) {
    val roleManager = activity.getSystemService(RoleManager::class.java)
    if (Build.VERSION.SDK_INT >= 29 && roleManager != null &&
        roleManager.isRoleAvailable("android.app.role.DIALER")
    ) {
        roleManager.isRoleHeld("android.app.role.DIALER")
    } else {
        false
    }

} else {
    false
}

/**
 * Does nothing for a null context. Any failure while building the load is swallowed. RGB_565 uses
 * 2 bytes per pixel instead of 4.
 */
fun loadImage(context: Context?, wallpaper: String, imageView: AppCompatImageView) {
    try {
        context?.let {
            b_2.b(it)
                .b(it)
                .m(Uri.parse(wallpaper))
                .f(o_2.a)
                .E_2(f_2().h().j(DecodeFormat.PREFER_RGB_565).r())
                .K(WallpaperLoadListener(imageView, 7))
                .I(imageView)
        }
    } catch (e: Throwable) {
    }
}


fun permissionsDialoge(context: Context) {
    val builder = AlertDialogBuilder(context)
    builder.prepare()
    val alertDialogParams = builder.params as AlertParams
    alertDialogParams.message = "Write External Storage permissions are required for this purpose"
    // The dialog is not cancelable, so it closes only through Deny (mode 0) or Grant (mode 1).
    alertDialogParams.cancelable = false
    val clickListener = PermissionDialogClickListener(
        context,
        0
    )
    alertDialogParams.negativeButtonText = "Deny"
    alertDialogParams.negativeButtonListener = clickListener
    val clickListener1 = PermissionDialogClickListener(
        context,
        1
    )
    alertDialogParams.positiveButtonText = "Grant"
    alertDialogParams.positiveButtonListener = clickListener1
    val alertDialogs = builder.create()
    alertDialogs.show()
}

/**
 * Navigates only when the current destination defines the action, so a call from another
 * destination is skipped. Any exception is swallowed.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    try {
        val connectedDestination = currentDestination
        if (connectedDestination != null) {
            val currentNode = connectedDestination.getAction(directions.actionId)
            if (currentNode != null) {
                this.navigate(directions.actionId, directions.arguments, null)
            }
        }

    } catch (e: Exception) {
       "Navigation error $e".let { it }
    }
}

fun Context.showLongToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}


fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
