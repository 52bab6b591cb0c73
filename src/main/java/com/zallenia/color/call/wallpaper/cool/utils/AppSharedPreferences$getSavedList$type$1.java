/*
 * Subclassing TypeToken keeps the ArrayList<SavedListModel> type at run time, so Gson can rebuild
 * a typed saved list.
 */
package com.zallenia.color.call.wallpaper.cool.utils;

import com.google.gson.reflect.TypeToken;
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel;

import java.util.ArrayList;

public final class AppSharedPreferences$getSavedList$type$1 extends TypeToken<ArrayList<SavedListModel>> {
}
