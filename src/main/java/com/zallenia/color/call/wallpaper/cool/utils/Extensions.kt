/*
 * Provides View, Context and NavController extensions for visibility, toasts, snackbars, dialogs,
 * image loading and guarded navigation, compiled into the Java class UiExtensionsKt. Most
 * extensions have a plain-function twin taking the receiver as a parameter. The extension and its
 * twin would both compile to the same static signature, so each twin carries its own JvmName. The
 * show and hide animations are handed to lambda objects that run in coroutines on the main thread.
 */
@file:JvmName("UiExtensionsKt")

package com.zallenia.color.call.wallpaper.cool.utils

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.zallenia.color.call.wallpaper.cool.ui.applied.WallpaperLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Writes visibility only when it differs, so repeated calls leave the property untouched.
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

/**
 * Without this name, this twin and View.makeGone would both compile to the static method
 * makeGone(View).
 */
@JvmName("makeGoneOf")
fun makeGone(view: View) = view.makeGone()

fun View.makeInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

@JvmName("makeInvisibleOf")
fun makeInvisible(view: View) = view.makeInvisible()


/**
 * Disables the view at once, before the animation starts, so it stops taking input. Nothing here
 * re-enables it, and showWithAnimation does not touch isEnabled.
 */
fun hideWithAnimation(context: Context?, view: View, from: Int) {
    view.isEnabled = false

    // Dispatchers.Main posts the block, so the animation starts after the current main-thread work
    // returns. The context must be non-null, or the !! inside the block fails.
    CoroutineScope(Dispatchers.Main).launch(
        block = { HideViewWithAnimLambda(context!!, from, view)() }
    )
}

fun showWithAnimation(context: Context?, view: View, from: Int) {
    CoroutineScope(Dispatchers.Main).launch(
        block = { ShowViewWithAnimLambda(view, context!!, from)() }
    )
}

/**
 * RoleManager exists only from API 29, so older devices return false. Otherwise the result is true
 * only when the dialer role is available and held by this app.
 */
fun isDefaultDialer(activity: FragmentActivity): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    val roleManager = activity.getSystemService(RoleManager::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && roleManager != null &&
        roleManager.isRoleAvailable("android.app.role.DIALER")
    ) {
        roleManager.isRoleHeld("android.app.role.DIALER")
    } else {
        false
    }

} else {
    false
}

@JvmName("isDefaultDialerOf")
fun FragmentActivity.isDefaultDialer(): Boolean = isDefaultDialer(this)

/**
 * A null context does nothing. Any failure inside, such as Uri.parse on a null string, is caught,
 * and nothing is loaded. RGB_565 uses 2 bytes per pixel instead of 4, and the image loads at its
 * original size without transforms.
 */
fun loadImage(context: Context?, wallpaper: String?, imageView: AppCompatImageView) {
    try {
        context?.let {
            Glide.with(it)
                .load(Uri.parse(wallpaper))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().dontTransform().format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL))
                .listener(WallpaperLoadListener(imageView, 7))
                .into(imageView)
        }
    } catch (e: Throwable) {
    }
}

@JvmName("loadImageInto")
fun Context.loadImage(wallpaper: String?, imageView: AppCompatImageView) = loadImage(this, wallpaper, imageView)


/**
 * The dialog cannot be cancelled, so it closes only through its buttons. Deny passes mode 0 to
 * PermissionDialogClickListener and Grant passes mode 1.
 */
fun permissionsDialoge(context: Context) {
    val builder = AlertDialog.Builder(context)
    builder.setMessage("Write External Storage permissions are required for this purpose")
    builder.setCancelable(false)
    val denyListener = PermissionDialogClickListener(
        context,
        0
    )
    builder.setNegativeButton("Deny", denyListener)
    val grantListener = PermissionDialogClickListener(
        context,
        1
    )
    builder.setPositiveButton("Grant", grantListener)
    val alertDialog = builder.create()
    alertDialog.show()
}

fun showPermissionDialog(context: Context) = permissionsDialoge(context)

@JvmName("showPermissionDialogFor")
fun Context.showPermissionDialog() = permissionsDialoge(this)

/**
 * Navigates only when the current destination, or a graph that contains it, defines the action. A
 * repeated tap after the destination has changed is therefore skipped instead of throwing. Any
 * exception is caught as well.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    try {
        val connectedDestination = currentDestination
        if (connectedDestination != null) {
            val action = connectedDestination.getAction(directions.actionId)
            if (action != null) {
                this.navigate(directions.actionId, directions.arguments, null)
            }
        }

    } catch (e: Exception) {
       "Navigation error $e".let { it }
    }
}

@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateSafely(directions)

fun Context.showLongToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

@JvmName("showLongToastIn")
fun showLongToast(context: Context, msg: String) = context.showLongToast(msg)


fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showShortToastIn")
fun showShortToast(context: Context, text: String) = context.showShortToast(text)

fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Explains why [permission] is needed for [title]; Allow asks again, through [permissionLauncher]
 * for the write permission and through [onAllow] otherwise.
 */
fun Context.showRequestPermissionRationalePermissionRequest(
    permission: String,
    title: String,
    writePermission: Boolean,
    permissionLauncher: ActivityResultLauncher<String>,
    onAllow: (String) -> Unit
) {
    // Cancel has a null listener, so it only dismisses the dialog.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage("$title needs this permission to save files.")
        .setNegativeButton("Cancel", null)
        .setPositiveButton("Allow") { _, _ ->
            if (writePermission) permissionLauncher.launch(permission) else onAllow(permission)
        }
        .show()
}

/**
 * For a permission that is no longer asked for: opens this app's settings page, then hands
 * [permission] to [onOpened] so the caller checks it again on return.
 */
fun Context.showGoToPermissionSettings(permission: String, title: String, onOpened: (String) -> Unit) {
    // FLAG_ACTIVITY_NEW_TASK lets this start the settings screen from a Context that is not an
    // Activity.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage("Allow the permission in the app settings to use $title.")
        .setNegativeButton("Cancel", null)
        .setPositiveButton("Settings") { _, _ ->
            startActivity(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // startActivity returns at once, so this callback runs right after launch, not when
            // the user comes back.
            onOpened(permission)
        }
        .show()
}
