package com.zallenia.color.call.wallpaper.cool.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every paging field defaults to null, so an absent value stays null rather than zero. wallpapers
 * defaults to an empty list, so callers can iterate it without a null check.
 */
data class Wallpapers(@c_2("total")
                      val total: Int?=null,
                      @c_2("perPage")
                      val perPage: Int?=null,
                      @c_2("currentPage")
                      val currentPage: Int?=null,
                      @c_2("lastPage")
                      val lastPage: Int?=null,
                      @c_2("from")
                      val from: Int?=null,
                      @c_2("nextPageUrl")
                      val nextPageUrl: String?=null,
                      @c_2("previousPageUrl")
                      val previousPageUrl: String?=null,
                      @c_2("to")
                      val to: Int?=null,
                      @c_2("wallpapers")
                      val wallpapers: ArrayList<WallpapersData>  = ArrayList<WallpapersData>()
                      )
