/*
 * Navigation action from the theme list to the customise preview, carrying an optional
 * SavedListModel. The constructor always stores the key, null or not, and getArguments turns it
 * into a fresh Bundle on each call. equals, hashCode and toString read the model through
 * getSavedModel.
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

public final class ActionThemeListToCustomizePreviewAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionThemeListToCustomizePreviewAction(@Nullable SavedListModel savedModel) {
    // There is no null check here, unlike the other actions. A null model is stored and later sent
    // as a null bundle entry rather than left out.
    this.arguments.put("savedModel", savedModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("savedModel")) {
      SavedListModel savedModel = (SavedListModel) arguments.get("savedModel");
      // A null value always takes this branch, since Parcelable.class.cast(null) returns null. The
      // Bundle then maps the key to null, so containsKey is true on the receiving side.
      if (Parcelable.class.isAssignableFrom(SavedListModel.class) || savedModel == null) {
        __result.putParcelable("savedModel", (Parcelable) Parcelable.class.cast(savedModel));
      } else if (Serializable.class.isAssignableFrom(SavedListModel.class)) {
        __result.putSerializable("savedModel", (Serializable) Serializable.class.cast(savedModel));
      } else {
        throw new UnsupportedOperationException(SavedListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_themeListFragment_to_customizePreviewFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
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
    ActionThemeListToCustomizePreviewAction that = (ActionThemeListToCustomizePreviewAction) object;
    // Both sides always hold the key from their constructors, so this check only differs if the
    // public map was edited.
    if (arguments.containsKey("savedModel") != that.arguments.containsKey("savedModel")) {
      return false;
    }
    // Two actions with null models are equal; otherwise SavedListModel.equals decides.
    if (getSavedModel() != null ? !getSavedModel().equals(that.getSavedModel()) : that.getSavedModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Matches equals. A null model gives 31*31 + 2131361877 = 2131362838, using the action id
    // toString prints as actionId.
    result = 31 * result + (getSavedModel() != null ? getSavedModel().hashCode() : 0);
    result = 31 * result + R.id.action_themeListFragment_to_customizePreviewFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionThemeListFragmentToCustomizePreviewFragment(actionId=" + R.id.action_themeListFragment_to_customizePreviewFragment + "){"
        + "savedModel=" + getSavedModel()
        + "}";
  }
}
