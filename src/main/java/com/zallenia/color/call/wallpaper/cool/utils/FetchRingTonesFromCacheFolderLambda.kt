package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import java.io.File

class FetchRingTonesFromCacheFolderLambda(private val context: Context, private val folderName: String) {
    suspend operator fun invoke(): ArrayList<File> {

        val cacheDir = context.cacheDir
        var imagesFolder = File(cacheDir, folderName)

        var imageFiles = ArrayList<File>()

        // A missing folder yields an empty list.
        if (imagesFolder.exists() && imagesFolder.isDirectory) {
            val files = imagesFolder.listFiles()
            if (files != null) {

                for (file in files) {
                    if (file.isFile) {
                        // Every regular file is taken with no format check; subfolders are
                        // skipped.
                        imageFiles.add(file)
                    }
                }
            }
        }

        println("imageFiles  $imageFiles   ")
        return imageFiles
    }
}
