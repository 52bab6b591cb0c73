/*
 * Describes one navigation action: the id it fires and the bundle handed to the destination. The
 * constructor fills a string-keyed map with a required ThemeWallpapers and an optional type
 * string. getArguments copies that map into a fresh Bundle under the same keys, and equals,
 * hashCode and toString read the map through the typed getters. The keys written here are the ones
 * ThemeListFragmentArgs.fromBundle reads back.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zallenia.color.call.wallpaper.cool.R;
import com.zallenia.color.call.wallpaper.cool.models.ThemeWallpapers;

import java.io.Serializable;
import java.util.HashMap;

public final class CallThemeToThemeListAction implements NavDirections {
  /**
   * The map is raw, public and mutable. The constructor always puts both keys, even when the type
   * is null, so the containsKey checks below hold unless outside code removes an entry.
   */
  public final HashMap arguments = new HashMap();

  public CallThemeToThemeListAction(@NonNull ThemeWallpapers selectedModel,
      @Nullable String mSelectedType) {
    // The annotation alone does not stop a null at run time. Failing here keeps getArguments from
    // writing a null model, which ThemeListFragmentArgs.fromBundle would reject on the receiving
    // side.
    if (selectedModel == null) {
      throw new IllegalArgumentException("Argument \"selectedModel\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("selectedModel", selectedModel);
    this.arguments.put("mSelectedType", mSelectedType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedModel")) {
      ThemeWallpapers selectedModel = (ThemeWallpapers) arguments.get("selectedModel");
      // The class test is fixed at compile time, so every call takes the same branch. A null value
      // takes the Parcelable branch because casting null never fails.
      if (Parcelable.class.isAssignableFrom(ThemeWallpapers.class) || selectedModel == null) {
        __result.putParcelable("selectedModel", (Parcelable) Parcelable.class.cast(selectedModel));
      } else if (Serializable.class.isAssignableFrom(ThemeWallpapers.class)) {
        __result.putSerializable("selectedModel", (Serializable) Serializable.class.cast(selectedModel));
      } else {
        throw new UnsupportedOperationException(ThemeWallpapers.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mSelectedType")) {
      // The string is written even when null, which keeps the key present.
      // ThemeListFragmentArgs.fromBundle throws if the key is missing but accepts a null string.
      __result.putString("mSelectedType", (String) arguments.get("mSelectedType"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_callThemeFragment_to_themeListFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ThemeWallpapers getSelectedModel() {
    return (ThemeWallpapers) arguments.get("selectedModel");
  }

  @SuppressWarnings("unchecked")
  @Nullable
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
    CallThemeToThemeListAction that = (CallThemeToThemeListAction) object;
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
    result = 31 * result + (getSelectedType() != null ? getSelectedType().hashCode() : 0);
    // This is the same action id that toString prints as actionId.
    result = 31 * result + R.id.action_callThemeFragment_to_themeListFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionCallThemeFragmentToThemeListFragment(actionId=" + R.id.action_callThemeFragment_to_themeListFragment + "){"
        + "selectedModel=" + getSelectedModel()
        + ", mSelectedType=" + getSelectedType()
        + "}";
  }
}
