package com.zallenia.color.call.wallpaper.cool

import com.google.gson.Gson
import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelsTest {
    @Test
    fun serverPageParsesIntoModels() {
        val json = """{"status":"ok","data":{"currentPage":1,"lastPage":2,
            "wallpapers":[{"id":7,"path":"http://x/a.png"}]}}"""
        val page = Gson().fromJson(json, WallpapersMainData::class.java)
        assertEquals(2, page.data.lastPage)
        assertEquals("http://x/a.png", page.data.wallpapers[0].path)
    }
}
