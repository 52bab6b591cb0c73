/*
 * Reads the theme preview screen's arguments from a Bundle and holds the one required
 * ThemeWallpapers under "themeModel". fromBundle is the only way shown to fill the map. It throws
 * if the key is missing or its value is null, so every instance it returns carries a non-null
 * model. getThemeModel reads the model back, and equals, hashCode and toString all go through that
 * getter.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers;

import java.io.Serializable;
import java.util.HashMap;

public final class ThemePreviewFragmentArgs
    implements androidx.navigation.NavArgs {
  public final HashMap<java.lang.String, java.lang.Object> arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ThemePreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ThemePreviewFragmentArgs __result = new ThemePreviewFragmentArgs();
    // Setting the class loader before get lets the Bundle rebuild the app's own ThemeWallpapers
    // class when it unparcels the value.
    bundle.setClassLoader(ThemePreviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("themeModel")) {
      ThemeWallpapers themeModel;
      // Checked on the class rather than the value, so if ThemeWallpapers implemented neither
      // interface, every call with the key present would throw.
      if (Parcelable.class.isAssignableFrom(ThemeWallpapers.class) || Serializable.class.isAssignableFrom(ThemeWallpapers.class)) {
        themeModel = (ThemeWallpapers)bundle.get("themeModel");
      } else {
        throw new UnsupportedOperationException(ThemeWallpapers.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (themeModel == null) {
        throw new IllegalArgumentException("Argument \"themeModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("themeModel", themeModel);
    } else {
      throw new IllegalArgumentException("Required argument \"themeModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ThemeWallpapers getThemeModel() {
    return (ThemeWallpapers) arguments.get("themeModel");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ThemePreviewFragmentArgs that = (ThemePreviewFragmentArgs) object;
    if (arguments.containsKey("themeModel") != that.arguments.containsKey("themeModel")) {
      return false;
    }
    if (getThemeModel() != null ? !getThemeModel().equals(that.getThemeModel()) : that.getThemeModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null model gives 31 (31 * 1 + 0); a model whose hashCode is 5 gives 36.
    result = 31 * result + (getThemeModel() != null ? getThemeModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThemePreviewFragmentArgs{"
        + "themeModel=" + getThemeModel()
        + "}";
  }
}
