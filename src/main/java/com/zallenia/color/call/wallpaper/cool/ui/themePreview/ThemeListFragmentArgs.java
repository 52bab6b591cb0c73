/*
 * Reads the theme-list destination's arguments back from a Bundle, using the same keys
 * CallThemeToThemeListAction writes. fromBundle requires both "selectedModel" and "mSelectedType"
 * to be present, rejects a null model but accepts a null type. It fills the map that the getters,
 * equals, hashCode and toString use.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers;

import java.io.Serializable;
import java.util.HashMap;

public final class ThemeListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThemeListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ThemeListFragmentArgs __result = new ThemeListFragmentArgs();
    // This is set before any read, so a Parcelable ThemeWallpapers can be rebuilt with this app's
    // class loader.
    bundle.setClassLoader(ThemeListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedModel")) {
      // Decided by the class, not the value: if ThemeWallpapers implements neither interface,
      // every call with the key present throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ThemeWallpapers.class) || Serializable.class.isAssignableFrom(ThemeWallpapers.class)) {
        ThemeWallpapers selectedModel = (ThemeWallpapers) bundle.get("selectedModel");
        if (selectedModel == null) {
          throw new IllegalArgumentException("Argument \"selectedModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedModel", selectedModel);
      } else {
        throw new UnsupportedOperationException(ThemeWallpapers.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default for a missing key, so the caller gets IllegalArgumentException. A
      // present but null model was already rejected above.
      throw new IllegalArgumentException("Required argument \"selectedModel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mSelectedType")) {
      String mSelectedType;
      // getString returns null for a key stored as null, and that null is kept; the key only has
      // to exist.
      mSelectedType = bundle.getString("mSelectedType");
      __result.arguments.put("mSelectedType", mSelectedType);
    } else {
      // The order only affects which error surfaces: a missing model is reported before a missing
      // type.
      throw new IllegalArgumentException("Required argument \"mSelectedType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ThemeWallpapers getSelectedModel() {
    return (ThemeWallpapers) arguments.get("selectedModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedType() {
    return (String) arguments.get("mSelectedType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ThemeListFragmentArgs that = (ThemeListFragmentArgs) object;
    if (arguments.containsKey("selectedModel") != that.arguments.containsKey("selectedModel")) {
      return false;
    }
    if (getSelectedModel() != null ? !getSelectedModel().equals(that.getSelectedModel()) : that.getSelectedModel() != null) {
      return false;
    }
    if (arguments.containsKey("mSelectedType") != that.arguments.containsKey("mSelectedType")) {
      return false;
    }
    if (getSelectedType() != null ? !getSelectedType().equals(that.getSelectedType()) : that.getSelectedType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedModel() != null ? getSelectedModel().hashCode() : 0);
    // Unlike the action classes, no action id is mixed in. Example: model hash 5 and type "a"
    // (hash 97) give 31*1 + 5 = 36, then 31*36 + 97 = 1213.
    result = 31 * result + (getSelectedType() != null ? getSelectedType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThemeListFragmentArgs{"
        + "selectedModel=" + getSelectedModel()
        + ", mSelectedType=" + getSelectedType()
        + "}";
  }
}
