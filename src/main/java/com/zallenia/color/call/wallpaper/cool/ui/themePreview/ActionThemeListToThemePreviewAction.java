/*
 * Navigation action from the theme list to the theme preview, carrying one required
 * ThemeWallpapers under "themeModel". The constructor rejects null, and getArguments writes the
 * model into a new Bundle on each call as Parcelable or Serializable. equals and hashCode compare
 * only that model, since the action id is the same for every instance.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zallenia.color.call.wallpaper.cool.R;
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionThemeListToThemePreviewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionThemeListToThemePreviewAction(@NonNull ThemeWallpapers themeModel) {
    // This is checked at run time because @NonNull is only a hint. It keeps getThemeModel non-null
    // unless the public map is edited.
    if (themeModel == null) {
      throw new IllegalArgumentException("Argument \"themeModel\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("themeModel", themeModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("themeModel")) {
      ThemeWallpapers themeModel = (ThemeWallpapers) arguments.get("themeModel");
      // The interface test is on the class, so every call picks the same branch. A model class
      // that implements neither fails here, at navigation time, not at construction.
      if (Parcelable.class.isAssignableFrom(ThemeWallpapers.class) || themeModel == null) {
        __result.putParcelable("themeModel", (Parcelable) Parcelable.class.cast(themeModel));
      } else if (Serializable.class.isAssignableFrom(ThemeWallpapers.class)) {
        __result.putSerializable("themeModel", (Serializable) Serializable.class.cast(themeModel));
      } else {
        throw new UnsupportedOperationException(ThemeWallpapers.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_themeListFragment_to_themePreviewFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ThemeWallpapers getThemeModel() {
    return (ThemeWallpapers) arguments.get("themeModel");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionThemeListToThemePreviewAction that = (ActionThemeListToThemePreviewAction) object;
    if (arguments.containsKey("themeModel") != that.arguments.containsKey("themeModel")) {
      return false;
    }
    // Delegates to ThemeWallpapers.equals.
    if (getThemeModel() != null ? !getThemeModel().equals(that.getThemeModel()) : that.getThemeModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked through: a model hash of 5 gives 31*1 + 5 = 36. The next line makes that 31*36 = 1116
    // plus the action id, with int overflow wrapping as usual.
    result = 31 * result + (getThemeModel() != null ? getThemeModel().hashCode() : 0);
    result = 31 * result + R.id.action_themeListFragment_to_themePreviewFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionThemeListFragmentToThemePreviewFragment(actionId=" + R.id.action_themeListFragment_to_themePreviewFragment + "){"
        + "themeModel=" + getThemeModel()
        + "}";
  }
}
