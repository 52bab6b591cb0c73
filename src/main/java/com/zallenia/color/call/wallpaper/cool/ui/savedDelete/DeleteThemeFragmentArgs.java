/*
 * Rebuilds a destination's typed argument from its Bundle. fromBundle demands a non-null
 * SavedListModel under "savedModel", stores it in the map and returns a new instance.
 * getSavedModel, equals, hashCode and toString all read that map.
 */
package com.zallenia.color.call.wallpaper.cool.ui.savedDelete;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zallenia.color.call.wallpaper.cool.models.SavedListModel;

import java.io.Serializable;
import java.util.HashMap;

public final class DeleteThemeFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeleteThemeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeleteThemeFragmentArgs __result = new DeleteThemeFragmentArgs();
    // This must come before the read, so the Bundle unparcels SavedListModel with the app's class
    // loader rather than the framework's.
    bundle.setClassLoader(DeleteThemeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("savedModel")) {
      // This is a compile-time fact about the class. Either every call with the key present
      // reaches the read, or every such call throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SavedListModel.class) || Serializable.class.isAssignableFrom(SavedListModel.class)) {
        SavedListModel savedModel = (SavedListModel) bundle.get("savedModel");
        // A present key with a null value is rejected just like a missing one, both with
        // IllegalArgumentException.
        if (savedModel == null) {
          throw new IllegalArgumentException("Argument \"savedModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("savedModel", savedModel);
      } else {
        throw new UnsupportedOperationException(SavedListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"savedModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedListModel getSavedModel() {
    return (SavedListModel) arguments.get("savedModel");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DeleteThemeFragmentArgs that = (DeleteThemeFragmentArgs) object;
    if (arguments.containsKey("savedModel") != that.arguments.containsKey("savedModel")) {
      return false;
    }
    if (getSavedModel() != null ? !getSavedModel().equals(that.getSavedModel()) : that.getSavedModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the model counts, matching equals. A model hash of 5 gives 31*1 + 5 = 36, and a null
    // model gives 31.
    result = 31 * result + (getSavedModel() != null ? getSavedModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeleteThemeFragmentArgs{"
        + "savedModel=" + getSavedModel()
        + "}";
  }
}
