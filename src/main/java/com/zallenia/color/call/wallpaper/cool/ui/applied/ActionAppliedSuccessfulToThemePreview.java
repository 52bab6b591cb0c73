/*
 * Describes one navigation action from the applied-successful screen to theme preview, carrying a
 * ThemeWallpapers under the key themeModel. Navigation reads getActionId and getArguments, while
 * equals, hashCode and toString compare and print by that one argument.
 */
package com.zallenia.color.call.wallpaper.cool.ui.applied;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zallenia.color.call.wallpaper.cool.R;
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAppliedSuccessfulToThemePreview implements NavDirections {
    public final HashMap arguments;

    public ActionAppliedSuccessfulToThemePreview(ThemeWallpapers themeWallpapers) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null model is rejected, so after construction the map holds a non-null themeModel
        // unless the public map is changed later.
        if (themeWallpapers == null) {
            throw new IllegalArgumentException("Argument \"themeModel\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("themeModel", themeWallpapers);
    }

    @Override
    public final int getActionId() {
        return R.id.action_appliedSuccessfulFragment_to_themePreviewFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call.
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("themeModel")) {
            ThemeWallpapers themeWallpapers = (ThemeWallpapers) hashMap.get("themeModel");
            // The check is on the class, not the value: if ThemeWallpapers implements Parcelable,
            // or the value is null, it goes in as Parcelable; otherwise as Serializable; otherwise
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(ThemeWallpapers.class) || themeWallpapers == null) {
                bundle.putParcelable("themeModel", (Parcelable) Parcelable.class.cast(themeWallpapers));
            } else if (Serializable.class.isAssignableFrom(ThemeWallpapers.class)) {
                bundle.putSerializable("themeModel", (Serializable) Serializable.class.cast(themeWallpapers));
            } else {
                throw new UnsupportedOperationException(ThemeWallpapers.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public final ThemeWallpapers getThemeModel() {
        return (ThemeWallpapers) this.arguments.get("themeModel");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionAppliedSuccessfulToThemePreview actionAppliedSuccessfulToThemePreview = (ActionAppliedSuccessfulToThemePreview) obj;
        // Objects differ if only one holds the key; otherwise models are compared with equals, and
        // two null models count as equal.
        if (this.arguments.containsKey("themeModel") != actionAppliedSuccessfulToThemePreview.arguments.containsKey("themeModel")) {
            return false;
        }
        if (getThemeModel() != null) {
            if (!getThemeModel().equals(actionAppliedSuccessfulToThemePreview.getThemeModel())) {
                return false;
            }
        } else if (actionAppliedSuccessfulToThemePreview.getThemeModel() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a model hashing to 5 gives (5 + 31) * 31 = 1116, plus the action id; a null
        // model gives 961 plus the id.
        return (((getThemeModel() != null ? getThemeModel().hashCode() : 0) + 31) * 31) + R.id.action_appliedSuccessfulFragment_to_themePreviewFragment;
    }

    public final String toString() {
        return "ActionAppliedSuccessfulFragmentToThemePreviewFragment(actionId=" + R.id.action_appliedSuccessfulFragment_to_themePreviewFragment + "){themeModel=" + getThemeModel() + "}";
    }
}
