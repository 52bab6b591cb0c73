/*
 * Describes one navigation action and carries a single SavedListModel under the key "savedModel"
 * in a HashMap that every other method reads. The constructor stores the model. getArguments
 * copies it into a Bundle as a Parcelable or Serializable, and getActionId supplies the resource
 * id that goes with that Bundle. equals compares only the stored model, while hashCode mixes in
 * the action id as well.
 */
package com.zallenia.color.call.wallpaper.cool.ui.themePreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zallenia.color.call.wallpaper.cool.R;
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionThemePreviewFragmentToCustomizePreviewFragment
    implements NavDirections {
  /**
   * Public and mutable, so callers can change or remove "savedModel" after construction; if the
   * key is absent, getArguments writes nothing and getSavedModel returns null.
   */
  public final HashMap<String, Object> arguments = new HashMap();

  public ActionThemePreviewFragmentToCustomizePreviewFragment(
      @NonNull SavedListModel savedModel) {
    arguments.put("savedModel", savedModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("savedModel")) {
      SavedListModel savedModel = (SavedListModel) arguments.get("savedModel");
      // The test is on the class, not the instance, so every call takes the same branch. A null
      // model goes in as a null Parcelable instead of reaching the Serializable test.
      if (Parcelable.class.isAssignableFrom(SavedListModel.class) || savedModel == null) {
        __result.putParcelable("savedModel", (Parcelable) Parcelable.class.cast(savedModel));
      } else if (Serializable.class.isAssignableFrom(SavedListModel.class)) {
        __result.putSerializable("savedModel", (Serializable) Serializable.class.cast(savedModel));
      } else {
        // Reached only when SavedListModel implements neither interface and the stored value is
        // non-null.
        throw new UnsupportedOperationException(SavedListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_themePreviewFragment_to_customizePreviewFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedListModel getSavedModel() {
    return (SavedListModel) arguments.get("savedModel");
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
    ActionThemePreviewFragmentToCustomizePreviewFragment that = (ActionThemePreviewFragmentToCustomizePreviewFragment) object;
    if (arguments.containsKey("savedModel") != that.arguments.containsKey("savedModel")) {
      return false;
    }
    // Two null models count as equal; otherwise SavedListModel.equals decides.
    if (getSavedModel() != null ? !getSavedModel().equals(that.getSavedModel()) : that.getSavedModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in each part with 31, with a null model adding 0. Since the action id
    // is the same for every instance, equal models always hash alike.
    result = 31 * result + (getSavedModel() != null ? getSavedModel().hashCode() : 0);
    result = 31 * result + R.id.action_themePreviewFragment_to_customizePreviewFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionThemePreviewFragmentToCustomizePreviewFragment(actionId=" + R.id.action_themePreviewFragment_to_customizePreviewFragment + "){"
        + "savedModel=" + getSavedModel()
        + "}";
  }
}
