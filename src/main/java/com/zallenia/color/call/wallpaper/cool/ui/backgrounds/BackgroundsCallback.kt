/*
 * Routes the background screen's permission and picker results by the type given at construction.
 * Type 0 turns a granted first permission into a request for the version-specific image
 * permission, or posts a TaskDispatcher to the UI thread if it is refused. Type 1 opens a video
 * picker when selectedTab is 1 and the image picker otherwise, or shows a permission dialog when
 * refused. Any other type converts the picked Uri to a file path and passes it to applyBackground.
 */
package com.zallenia.color.call.wallpaper.cool.ui.backgrounds

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.exoplayer2.TaskDispatcher
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.showPermissionDialog
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class BackgroundsCallback(
    val fragment: BackgroundsFragment,
    val type: Int
) : ActivityResultCallback<Any> {

    @SuppressLint("ObsoleteSdkInt")
    override fun onActivityResult(value: Any) {
        when (type) {
            0 -> {
                val isGranted = value as Boolean
                if (isGranted) {
                    // API 33 (TIRAMISU) moved image reading to media permissions, so older
                    // versions fall back to READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        fragment.storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    else
                        fragment.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else
                    fragment.activity?.runOnUiThread(
                        TaskDispatcher(
                            fragment,
                            16
                        )
                    )
            }

            1 -> {
                val isGranted = value as Boolean
                // The last else pairs with isGranted, because the inner if/else on selectedTab is
                // already complete.
                if (isGranted)
                    if (fragment.selectedTab == 1) {
                        val context = fragment.context
                        if (context != null) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "video/*"
                            // resolveActivity returns null when no installed activity can handle
                            // the pick intent; launching anyway would throw
                            // ActivityNotFoundException.
                            if (intent.resolveActivity(context.packageManager) != null)
                                fragment.pickImageLauncher.launch(intent)
                            else
                                showShortToast(context, "No app available to handle image pick.")
                        }
                    } else
                        fragment.openImagePicker()
                else
                    fragment.activity?.let { showPermissionDialog(it) }
            }

            else -> {
                val result = value as ActivityResult
                // Results other than RESULT_OK, such as a cancelled pick, end here silently, and
                // so does a result that arrives after the fragment has lost its activity.
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val imageUri = result.data?.data
                        if (imageUri != null) {
                            val imagePath = FileUtils.getFilePath(activity, imageUri)
                            // A null path from getFilePath and a missing Uri both show the same
                            // generic error toast.
                            if (imagePath != null)
                                fragment.applyBackground(imagePath)
                            else
                                showShortToast(
                                    activity,
                                    fragment.getString(R.string.something_went_wrong)
                                )
                        } else
                            showShortToast(
                                activity,
                                fragment.getString(R.string.something_went_wrong)
                            )
                    }
                }
            }
        }
    }
}
