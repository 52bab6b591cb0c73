/*
 * Handles the three click actions on a saved theme in the delete screen, chosen by the action
 * number given at construction: 0 opens the fragment's delete dialog, 1 applies the theme, and any
 * other value confirms the deletion. Confirming reads the saved list through AppUtils, removes the
 * model, writes the whole list back as JSON under the same preferences key, shows a toast with the
 * result and then leaves the screen.
 */
package com.zallenia.color.call.wallpaper.cool.ui.savedDelete

import android.content.Context
import android.view.View
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast

class DeleteActionListener(
    private val fragment: DeleteThemeFragment,
    private val model: SavedListModel,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Show delete dialog
                fragment.showDeleteDialog(model)
            }
            1 -> {
                // Apply theme
                fragment.themeToApply = model
                // The theme is stored on the fragment before the dialer check, so it is set on
                // both branches; a detached fragment (null activity) takes the fallback branch.
                val activity = fragment.activity
                if (activity != null && isDefaultDialer(activity)) {
                    fragment.applyTheme()
                } else {
                    // When no pending callback is registered, this click does nothing more.
                    WallpaperCacheUtils.pendingCallback?.invoke(11)
                }
            }
            else -> {
                // Confirm delete
                fragment.deleteDialog.dismiss()
                fragment.activity?.let { activity ->
                    try {
                        val savedList = AppUtils.getSavedList(activity)
                        // contains and remove compare by the model's equals; only the first
                        // matching entry is removed.
                        val text = if (savedList.contains(model)) {
                            savedList.remove(model)
                            "Delete Successfully"
                        } else {
                            "item not found"
                        }

                        // The list is written back even when nothing was removed, so the stored
                        // JSON always matches what getSavedList returned.
                        val prefs = activity.getSharedPreferences("App_Preferences", Context.MODE_PRIVATE)
                        prefs.edit {
                            val json = AppUtils.gson.toJson(savedList)
                            putString("savedListKey", json)
                        }

                        activity.showShortToast(text)
                        // The toast and this navigation run only if reading, editing and writing
                        // the list did not throw.
                        fragment.findNavController().navigateUp()
                    } catch (e: Throwable) {
                        // Failures are ignored
                    }
                }
            }
        }
    }
}
