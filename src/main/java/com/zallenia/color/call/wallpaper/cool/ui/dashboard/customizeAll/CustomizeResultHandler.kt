/*
 * Handles the results of the customize-all screen's activity-result launchers. requestType is
 * fixed per instance and decides both how the untyped result is cast and what follows. Types 0 and
 * 1 treat the result as a permission grant: type 0 goes on to request storage access through the
 * fragment's storagePermissionLauncher, and type 1 opens a video picker or the fragment's
 * pickImage, depending on the selected tab. Any other type expects a picker's ActivityResult,
 * stores the chosen file's path in CustomizePreviewFragment.previewUrl and then navigates to the
 * preview screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.customizePreview.CustomizePreviewFragment
import com.zallenia.color.call.wallpaper.cool.utils.getFilePath
import com.zallenia.color.call.wallpaper.cool.utils.showPermissionDialog
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class CustomizeResultHandler(
    private val fragment: CustomizeViewAllFragment,
    private val requestType: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (requestType) {
            0 -> {
                // The cast throws unless the launcher delivers a Boolean, so when requestType is 0
                // or 1 this handler must be paired with a permission launcher.
                if (result as Boolean) {
                    // From API 33, image access is granted by READ_MEDIA_IMAGES rather than
                    // READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.storagePermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        fragment.storagePermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                } else {
                    fragment.activity?.runOnUiThread { showShortToast(fragment.requireActivity(),fragment.getString(R.string.permission_denied))  }
                }
            }
            1 -> {
                if (result as Boolean) {
                    if (fragment.selectedTab == 1) {
                        fragment.context?.let {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "video/*"
                            // Without this check, launching an intent that no installed app can
                            // handle would throw ActivityNotFoundException.
                            if (intent.resolveActivity(it.packageManager) != null) {
                                fragment.pickImageLauncher.launch(intent)
                            } else {
                                showShortToast(it, "No app available to handle image pick.")
                            }
                        }
                    } else {
                        fragment.pickImage()
                    }
                } else {
                    fragment.activity?.let { showPermissionDialog(it) }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A missing uri and a uri that getFilePath cannot turn into a path both end in
                    // the same error toast; a result other than RESULT_OK, such as a cancel, does
                    // nothing.
                    fragment.activity?.let { activity ->
                        activityResult.data?.data?.let { uri ->
                            activity.getFilePath(uri)?.let { selectedImagePath ->
                                CustomizePreviewFragment.previewUrl = selectedImagePath
                                fragment.findNavController().navigate(R.id.customizePreviewFragment, null, null)
                            } ?: showShortToast(
                                activity,
                                fragment.getString(R.string.something_went_wrong)
                            )
                        } ?: showShortToast(
                            activity,
                            fragment.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
        }
    }
}
