/*
 * Packs the single theme chosen for preview into this navigation action's bundle. A non-null
 * ThemeWallpapers is stored under "themeModel" at construction, and getArguments writes it into a
 * new Bundle on each call. equals and hashCode look only at that model, since the action id is
 * fixed by the class.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zallenia.color.call.wallpaper.cool.R;
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers;

import java.io.Serializable;
import java.util.HashMap;

public final class CallThemeToThemePreviewAction implements NavDirections {
  /**
   * The map holds one key after construction. It is public and mutable, so every accessor reads
   * whatever it holds at call time.
   */
  public final HashMap arguments = new HashMap();

  public CallThemeToThemePreviewAction(@NonNull ThemeWallpapers themeModel) {
    // Rejecting null at run time lets getThemeModel honour its @NonNull mark, unless the map is
    // changed from outside.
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
      // Parcelable wins when the model class implements both interfaces. The last branch throws
      // only if the class implements neither, and then it throws on every call, since the test
      // depends on the class and not the value.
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
    return R.id.action_callThemeFragment_to_themePreviewFragment;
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
    CallThemeToThemePreviewAction that = (CallThemeToThemePreviewAction) object;
    // With one key, equality reduces to comparing the two models through their own equals.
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
    // Matches equals on themeModel and mixes in the action id toString prints as actionId. A model
    // hash of 5 gives 31*36 + 2131361858 = 2131362974.
    result = 31 * result + (getThemeModel() != null ? getThemeModel().hashCode() : 0);
    result = 31 * result + R.id.action_callThemeFragment_to_themePreviewFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionCallThemeFragmentToThemePreviewFragment(actionId=" + R.id.action_callThemeFragment_to_themePreviewFragment + "){"
        + "themeModel=" + getThemeModel()
        + "}";
  }
}
