/*
 * Receives activity results for the customize screen, with the type chosen at construction
 * deciding what kind of result arrives. Type 0 takes a permission grant and, if it is granted,
 * launches the fragment's media permission launcher with the image permission that fits the API
 * level. Type 1 takes a permission grant and either opens the image picker or shows a permission
 * dialog. Other types take a picker ActivityResult, resolve it to a file path and open the preview
 * screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customize

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.showPermissionDialog
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class CustomizeResultHandler(private val fragment: CustomizeFragment, private val type: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (type) {
            0 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    // API 33 and later read images through READ_MEDIA_IMAGES; older versions use
                    // READ_EXTERNAL_STORAGE.
                    val imagePermission = if (Build.VERSION.SDK_INT >= 33) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    fragment.mediaPermissionLauncher.launch(imagePermission)
                } else {
                    // The toast is posted to the UI thread only while an activity is attached.
                    fragment.activity?.runOnUiThread {
                        val permissionOnUI = fragment.getString(R.string.permission_needed)
                        fragment.requireActivity().showShortToast(permissionOnUI)
                    }
                }
            }
            1 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.pickImage()
                } else {
                    val activity = fragment.activity
                    if (activity != null) {
                        showPermissionDialog(activity)
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Cancelled or failed picks do nothing; a successful pick with a missing URI or an
                // unresolvable path shows a generic error toast instead.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val imageUri = activityResult.data?.data
                    fragment.activity?.let {
                        if (imageUri != null) {
                            val filePath = FileUtils.getFilePath(it, imageUri)
                            if (filePath != null) {
                                // The path reaches the preview through a static field instead of
                                // navigation arguments, so it must be set before navigate is
                                // called.
                                CustomizePreviewFragment.avatarUrl = filePath
                                fragment.findNavController()
                                    .navigate(R.id.customizePreviewFragment)
                            } else {
                                val error = fragment.getString(R.string.something_went_wrong)
                                it.showShortToast(error)
                            }
                        } else {
                            val error = fragment.getString(R.string.something_went_wrong)
                            it.showShortToast(error)
                        }
                    }
                }

            }
        }
    }
}
