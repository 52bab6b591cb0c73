/*
 * Handles the three results of the avatar screen's permission and picker launchers, chosen by the
 * type passed in. Type 0 takes a first permission answer. If it is granted, it asks for the
 * image-read permission that fits the Android version; if refused, it posts a TaskDispatcher to
 * the UI thread. Type 1 takes the next permission answer and either opens the picker or shows a
 * permission dialog. Any other type turns the picked image's Uri into a file path, stores it and
 * returns to the previous screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.avatars

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.TaskDispatcher
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.showPermissionDialog
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class AvatarCallback(
    val fragment: AvatarFragment,
    val type: Int
) : ActivityResultCallback<Any> {
    @SuppressLint("ObsoleteSdkInt")
    override fun onActivityResult(value: Any) {
        // The type fixes the value's shape: 0 and 1 cast it to Boolean and any other type casts it
        // to ActivityResult, so a callback registered with the wrong type throws
        // ClassCastException.
        when (type) {
            0 -> {
                val isGranted = value as Boolean
                if (isGranted) {
                    // READ_MEDIA_IMAGES exists from API 33 (TIRAMISU); older versions need
                    // READ_EXTERNAL_STORAGE instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        fragment.mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    else
                        fragment.mediaPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else
                    fragment.activity?.runOnUiThread(
                        TaskDispatcher(
                            fragment,
                            15
                        )
                    )
            }

            1 -> {
                val isGranted = value as Boolean
                if (isGranted)
                    fragment.pickImage()
                else
                    fragment.activity?.let { showPermissionDialog(it) }
            }

            else -> {
                val result = value as ActivityResult
                // A pick that does not return RESULT_OK, such as a cancelled one, is ignored
                // without a toast, and so is a result that arrives while the fragment has no
                // activity.
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val selectedImageUri = result.data?.data
                        if (selectedImageUri != null) {
                            val filePath = FileUtils.getFilePath(activity, selectedImageUri)
                            if (filePath != null) {
                                // The path goes into a field on CustomizePreviewFragment's class
                                // before navigateUp, so it outlives this fragment.
                                CustomizePreviewFragment.avatarUrl = filePath
                                fragment.findNavController().navigateUp()
                            } else {
                                showShortToast(
                                    activity,
                                    fragment.getString(R.string.something_went_wrong)
                                )
                            }
                        } else {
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
}
