/*
 * Describes the navigation from the my-design screen to the customize preview screen with one
 * required SavedListModel argument. The constructor rejects null and stores the model under the
 * key savedModel; getArguments writes it into a Bundle, as a Parcelable when the type allows and
 * otherwise as a Serializable, for the destination to read. equals, hashCode and toString use that
 * stored model.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zallenia.color.call.wallpaper.cool.R;
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMyDesignToCustomizePreview implements NavDirections {
    /**
     * Holds the savedModel entry set by the constructor and read by getSavedModel and
     * getArguments.
     */
    public final HashMap arguments = new HashMap();

    public ActionMyDesignToCustomizePreview(SavedListModel savedModel) {
        if (savedModel == null) {
            throw new IllegalArgumentException("Argument \"savedModel\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("savedModel", savedModel);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_myDesignFragment_to_customizePreviewFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so keys later put into it do not reach this object's
        // map.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("savedModel")) {
            SavedListModel savedListModel = (SavedListModel) hashMap.get("savedModel");
            // The Parcelable path is chosen by the model's class, not by its value; a null value
            // also takes it, since casting null succeeds.
            if (Parcelable.class.isAssignableFrom(SavedListModel.class) || savedListModel == null) {
                bundle.putParcelable("savedModel", (Parcelable) Parcelable.class.cast(savedListModel));
            } else {
                // Reached only for a non-null model whose class is not Parcelable; a class that is
                // neither fails here instead of yielding a Bundle.
                if (!Serializable.class.isAssignableFrom(SavedListModel.class)) {
                    throw new UnsupportedOperationException(SavedListModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("savedModel", (Serializable) Serializable.class.cast(savedListModel));
            }
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionMyDesignToCustomizePreview.class != obj.getClass()) {
            return false;
        }
        ActionMyDesignToCustomizePreview actionMyDesignToCustomizePreview = (ActionMyDesignToCustomizePreview) obj;
        if (this.arguments.containsKey("savedModel") != actionMyDesignToCustomizePreview.arguments.containsKey("savedModel")) {
            return false;
        }
        // Models are compared with equals, and two null models count as equal.
        if (getSavedModel() != null) {
            if (!getSavedModel().equals(actionMyDesignToCustomizePreview.getSavedModel())) {
                return false;
            }
        } else if (actionMyDesignToCustomizePreview.getSavedModel() != null) {
            return false;
        }
        return true;
    }

    public final SavedListModel getSavedModel() {
        return (SavedListModel) this.arguments.get("savedModel");
    }

    public final int hashCode() {
        // The action id matches the actionId in toString; e.g. a model hash of 0 gives 961 +
        // 2131361873 = 2131362834. Int arithmetic wraps on overflow.
        return ((getSavedModel() != null ? getSavedModel().hashCode() : 0) + 31) * 31 + R.id.action_myDesignFragment_to_customizePreviewFragment;
    }

    public final String toString() {
        return "ActionMyDesignFragmentToCustomizePreviewFragment(actionId=" + R.id.action_myDesignFragment_to_customizePreviewFragment + "){savedModel=" + getSavedModel() + "}";
    }
}
