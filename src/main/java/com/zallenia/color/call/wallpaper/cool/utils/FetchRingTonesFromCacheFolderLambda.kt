/*
 * Lists every regular file directly inside a named subfolder of the app cache directory, without
 * checking file contents or searching subfolders.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import java.io.File

class FetchRingTonesFromCacheFolderLambda(private val context: Context, private val folderName: String) {
    suspend operator fun invoke(): ArrayList<File> {

        val cacheDir = context.cacheDir
        var ringtonesFolder = File(cacheDir, folderName)

        var ringtoneFiles = ArrayList<File>()

        // A missing folder, or a path that is a plain file, gives an empty list.
        if (ringtonesFolder.exists() && ringtonesFolder.isDirectory) {
            val files = ringtonesFolder.listFiles()
            if (files != null) {

                for (file in files) {
                    if (file.isFile) {
                        ringtoneFiles.add(file)
                    }
                }
            }
        }

        println("imageFiles  $ringtoneFiles   ")
        return ringtoneFiles
    }
}
