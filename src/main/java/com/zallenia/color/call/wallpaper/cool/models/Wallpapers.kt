/*
 * Holds one page of wallpaper results as Gson reads it from JSON, with each property bound to the
 * key in its SerializedName annotation. Every field is optional, so a missing key leaves that
 * value null, or leaves the list empty.
 */
package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName

data class Wallpapers(@SerializedName("total")
                      val total: Int?=null,
                      @SerializedName("perPage")
                      val perPage: Int?=null,
                      @SerializedName("currentPage")
                      val currentPage: Int?=null,
                      @SerializedName("lastPage")
                      val lastPage: Int?=null,
                      @SerializedName("from")
                      val from: Int?=null,
                      @SerializedName("nextPageUrl")
                      val nextPageUrl: String?=null,
                      @SerializedName("previousPageUrl")
                      val previousPageUrl: String?=null,
                      @SerializedName("to")
                      val to: Int?=null,
                      @SerializedName("wallpapers")
                      val wallpapers: ArrayList<WallpapersData>  = ArrayList<WallpapersData>()
                      )
