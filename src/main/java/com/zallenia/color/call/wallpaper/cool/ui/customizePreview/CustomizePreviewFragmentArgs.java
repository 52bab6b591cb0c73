/*
 * Reads and holds the navigation argument for the customize preview screen: fromBundle checks that
 * the Bundle carries a non-null SavedListModel under the key savedModel and stores it in the
 * arguments map, which getSavedModel then reads. equals, hashCode and toString depend only on that
 * stored model.
 */
package com.zallenia.color.call.wallpaper.cool.ui.customizePreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zallenia.color.call.wallpaper.cool.models.SavedListModel;

import java.io.Serializable;
import java.util.HashMap;

public final class CustomizePreviewFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle, so an instance made with the default constructor holds no entry
     * and getSavedModel returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CustomizePreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CustomizePreviewFragmentArgs customizePreviewFragmentArgs = new CustomizePreviewFragmentArgs();
        // Sets the class loader so the stored SavedListModel can be rebuilt when the bundle is
        // read with get.
        bundle.setClassLoader(CustomizePreviewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("savedModel")) {
            throw new IllegalArgumentException("Required argument \"savedModel\" is missing and does not have an android:defaultValue");
        }
        // Fails if the model type can be kept in a Bundle neither as Parcelable nor as
        // Serializable.
        if (!Parcelable.class.isAssignableFrom(SavedListModel.class) && !Serializable.class.isAssignableFrom(SavedListModel.class)) {
            throw new UnsupportedOperationException(SavedListModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        SavedListModel savedListModel = (SavedListModel) bundle.get("savedModel");
        // A key that is present but holds null is rejected just like a missing key.
        if (savedListModel == null) {
            throw new IllegalArgumentException("Argument \"savedModel\" is marked as non-null but was passed a null value.");
        }
        customizePreviewFragmentArgs.arguments.put("savedModel", savedListModel);
        return customizePreviewFragmentArgs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomizePreviewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CustomizePreviewFragmentArgs customizePreviewFragmentArgs = (CustomizePreviewFragmentArgs) obj;
        if (this.arguments.containsKey("savedModel") != customizePreviewFragmentArgs.arguments.containsKey("savedModel")) {
            return false;
        }
        if (getSavedModel() != null) {
            if (!getSavedModel().equals(customizePreviewFragmentArgs.getSavedModel())) {
                return false;
            }
        } else if (customizePreviewFragmentArgs.getSavedModel() != null) {
            return false;
        }
        return true;
    }

    public final SavedListModel getSavedModel() {
        return (SavedListModel) this.arguments.get("savedModel");
    }

    public final int hashCode() {
        // Folds the single model hash in with a start of 31; e.g. a model hash of 5 gives 36, and
        // a null model gives 31.
        return 31 + (getSavedModel() != null ? getSavedModel().hashCode() : 0);
    }

    public final String toString() {
        return "CustomizePreviewFragmentArgs{savedModel=" + getSavedModel() + "}";
    }
}
