/*
 * Lists the files directly inside a named subfolder of the app cache directory, keeping only those
 * whose image size BitmapFactory can read. Subfolders are skipped and not searched.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File

class FetchImagesFromCacheFolderLambda(private val context: Context, private val folderName: String) {
    suspend operator fun invoke(): ArrayList<File> {

        val cacheDir = context.cacheDir
        var imagesFolder = File(cacheDir, folderName)

        var imageFiles = ArrayList<File>()
        println("imageFiles  start  ")
        if (imagesFolder.exists() && imagesFolder.isDirectory) {
            val files = imagesFolder.listFiles()
            // listFiles returns null on an I/O error, which leaves the list empty.
            if (files != null) {

                for (file in files) {
                    if (file.isFile) {
                        // decode only the bounds to check that the file is a readable image
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.path, options)
                        // Both sizes stay -1 when the decode fails, so files that cannot be read
                        // as images are dropped.
                        if (options.outWidth != -1 && options.outHeight != -1) {
                            imageFiles.add(file)
                        }
                    }
                }
            }
        }

        println("imageFiles  $imageFiles   ")
        return imageFiles
    }
}
