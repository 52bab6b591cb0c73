/*
 * Keeps every setting in one private SharedPreferences file behind @JvmStatic helpers, so Java
 * code can call them as plain statics; several differently named methods forward to the same read
 * or write. Booleans and strings go straight through, while the saved-design list and the applied
 * design are stored as Gson JSON strings and parsed again on each read, with unreadable JSON
 * treated as absent. The two top-level extensions at the end reach the same subscription check.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel

/**
 * The app's one preference store, file "App_Preferences"; activities and fragments that open the
 * file directly read and write the same keys. Premium is the "isSubscription" flag.
 */
object AppUtils {
    /**
     * Tests open the file by this exact name (AppHost.prefs), so renaming it splits the data
     * between callers.
     */
    private const val PREFS_NAME = "App_Preferences"
    /**
     * Read only through isSubscribed; isPremium, isAdFree and both extensions end there, so a
     * missing key counts as not subscribed for all of them.
     */
    private const val KEY_SUBSCRIPTION = "isSubscription"
    /**
     * No method here writes this key; getSavedList only reads it.
     */
    private const val KEY_SAVED_LIST = "savedListKey"
    // The design last applied (saved, applied from My design, or applied from the saved screen).
    private const val KEY_APPLIED_DESIGN = "appliedDesignKey"

    /**
     * One shared Gson instance serves getSavedList, getAppliedDesign and saveAppliedDesign.
     */
    @JvmField
    val gson = Gson()

    // First visible call-action position of the customise preview, kept while the process lives.
    @JvmField
    var lastPosition = 0

    /**
     * Fetched on every call; Android caches one SharedPreferences object per name in a process, so
     * a write from any helper is seen by the next read.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        // apply() returns at once and writes to disk in the background, while the new value is
        // visible to reads immediately.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /**
     * putBoolean and setBoolean forward unchanged to saveBoolean, so changing saveBoolean changes
     * all three.
     */
    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = saveBoolean(context, key, value)

    @JvmStatic
    fun setBoolean(context: Context, key: String, value: Boolean) = saveBoolean(context, key, value)

    @JvmStatic
    fun fetchBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    /**
     * getBoolean and getPrefBoolean both default to false, so an unset key and a stored false look
     * the same.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean = fetchBoolean(context, key, false)

    @JvmStatic
    fun getPrefBoolean(context: Context, key: String): Boolean = fetchBoolean(context, key, false)

    @JvmStatic
    fun saveString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    /**
     * getString is typed nullable, so the elvis makes the result a non-null String; an absent key
     * already yields defaultValue.
     */
    @JvmStatic
    fun fetchString(context: Context, key: String, defaultValue: String): String =
        prefs(context).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun isSubscribed(context: Context): Boolean = fetchBoolean(context, KEY_SUBSCRIPTION, false)

    @JvmStatic
    fun isPremium(context: Context): Boolean = isSubscribed(context)

    @JvmStatic
    fun isAdFree(context: Context): Boolean = isSubscribed(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = Constants.isNetworkAvailable(context)

    /** The saved designs, newest first (as CustomizePreviewFragment writes them). */
    @JvmStatic
    fun getSavedList(context: Context): ArrayList<SavedListModel> {
        // A missing key gives a new empty list, never null.
        val json = prefs(context).getString(KEY_SAVED_LIST, null) ?: return ArrayList()
        // Malformed JSON makes Gson throw, which runCatching turns into an empty list; a stored
        // JSON null parses to null and the elvis also turns it into an empty list.
        return runCatching {
            gson.fromJson<ArrayList<SavedListModel>>(json, `AppSharedPreferences$getSavedList$type$1`().type)
        }.getOrNull() ?: ArrayList()
    }

    @JvmStatic
    fun getSavedDesigns(context: Context): ArrayList<SavedListModel> = getSavedList(context)

    @JvmStatic
    fun saveAppliedDesign(context: Context, model: SavedListModel) {
        // A single slot: each save replaces the previous design.
        prefs(context).edit().putString(KEY_APPLIED_DESIGN, gson.toJson(model)).apply()
    }

    @JvmStatic
    fun getAppliedDesign(context: Context): SavedListModel? {
        val json = prefs(context).getString(KEY_APPLIED_DESIGN, null) ?: return null
        // Absent and unparsable entries both return null, so callers cannot tell a corrupt entry
        // from none.
        return runCatching { gson.fromJson(json, SavedListModel::class.java) }.getOrNull()
    }

    /**
     * saveCurrentModel and setAppliedTheme write, and getSavedListModel and getAppliedTheme read,
     * the same KEY_APPLIED_DESIGN slot.
     */
    @JvmStatic
    fun saveCurrentModel(context: Context, model: SavedListModel) = saveAppliedDesign(context, model)

    @JvmStatic
    fun getSavedListModel(context: Context): SavedListModel? = getAppliedDesign(context)

    @JvmStatic
    fun setAppliedTheme(context: Context, model: SavedListModel) = saveAppliedDesign(context, model)

    @JvmStatic
    fun getAppliedTheme(context: Context): SavedListModel? = getAppliedDesign(context)
}

/**
 * Same flag as isPremium and isAdFree.
 */
fun Activity.isPremium(): Boolean = AppUtils.isSubscribed(this)

fun Context.isAdDisabled(): Boolean = AppUtils.isSubscribed(this)
