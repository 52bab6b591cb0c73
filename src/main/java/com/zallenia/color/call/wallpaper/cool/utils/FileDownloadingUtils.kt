/*
 * Unzips downloaded archives into the app's cache directory and records each successful unpack as
 * a saved boolean flag. Once the avatar archive unpacks, it creates a cache subfolder and, if the
 * ringtone flag is not yet set, starts the ringtone archive download into that folder with a
 * FileDownloadCallback built from the folder, the context and 1. unzip walks each archive entry on
 * the IO dispatcher, skips entries that resolve outside the destination, and hands each file entry
 * to extractFile, which streams its bytes. The ringtone flag is set only after the ringtone
 * archive itself unzips successfully.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.content.Context
import downloader.Downloader
import download.DownloadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object FileDownloadingUtils {

    /**
     * Both archives unpack into the root of cacheDir, not into downloadedFolder. A failed unzip
     * returns before the flag is saved, so no ringtone download starts.
     */
    suspend fun onAvatarDownloadComplete(downloadedFilePath: String, context: Context) {
        val isSuccess: Boolean = unzip(downloadedFilePath, context.cacheDir.absolutePath)
        if (isSuccess) {
            AppUtils.saveBoolean(context, "IS_AVATAR_DOWNLOADED", true)
            val newFolder = File(context.cacheDir, "downloadedFolder")
            // mkdir creates one level only, which is enough here because cacheDir already exists.
            // The downloader writes downloadRing.zip into this folder.
            if (!newFolder.exists()) newFolder.mkdir()
            if (!AppUtils.getBoolean(context, "IS_RINGTONES_DOWNLOAD")) {
                val req: DownloadRequest = DownloadRequest(
                    url = RetrofitConfig.serverUrl("https://cdn.example/ringtones/Ringtones.zip", "ringtones/Ringtones.zip"),
                    dirPath = newFolder.absolutePath,
                    fileName = "downloadRing.zip"
                )
                val downloader: Downloader = Downloader(req)
                val listener = FileDownloadCallback(newFolder, context, 1)
                downloader.start(listener)
            }
        }
    }

    /**
     * If this unzip fails, the flag stays false, so the next avatar completion starts the ringtone
     * download again.
     */
    suspend fun onRingtonesDownloadComplete(downloadedFilePath: String, context: Context) {
        val isSuccess: Boolean = unzip(downloadedFilePath, context.cacheDir.absolutePath)
        if (isSuccess) AppUtils.saveBoolean(context, "IS_RINGTONES_DOWNLOAD", true)
    }

    @Throws(IOException::class)
    suspend fun extractFile(filePath: String, zipIn: ZipInputStream) {
        withContext(Dispatchers.IO) {
            val buffer = ByteArray(1024)
            val file: File = File(filePath)
            try {
                val parentDir = file.parentFile
                // Creates missing parent directories, because an archive may list a file before
                // its directory entry or without one.
                if (parentDir != null && !parentDir.exists()) parentDir.mkdirs()
                // use closes the file on a failed read or write too.
                FileOutputStream(file).use { fos ->
                    var read: Int
                    // For example, a 2500-byte entry with this 1024-byte buffer gives reads of
                    // 1024, 1024 and 452, then -1, which ends the loop.
                    while (zipIn.read(buffer).also { read = it } > 0) fos.write(buffer, 0, read)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The caller's unzip reports the failed entry as a failed extraction.
                throw e
            }
        }
    }

    /**
     * Returns false on any IOException, including a missing archive. Files extracted before the
     * failure stay on disk.
     */
    suspend fun unzip(zipFilePath: String, destDirectory: String): Boolean = withContext(Dispatchers.IO) {
        var allFilesDownloaded: Boolean = false
        try {
            val zipIn = ZipInputStream(FileInputStream(zipFilePath))
            // use closes the archive when an entry fails to read or extract too.
            zipIn.use {
                // The trailing separator stops a sibling such as /data/cache2 from matching the
                // prefix /data/cache. An entry named ../x.txt under /data/cache resolves to
                // /data/x.txt, so it fails the check and is skipped.
                val destPath = File(destDirectory).canonicalPath + File.separator
                var entry = zipIn.nextEntry
                while (entry != null) {
                    val filePath: String = destDirectory + File.separator + entry.name
                    // Entries whose path leaves the destination directory are skipped
                    if (File(filePath).canonicalPath.startsWith(destPath)) {
                        if (entry.isDirectory) File(filePath).mkdirs()
                        else extractFile(filePath, zipIn)
                    }
                    // closeEntry skips any unread bytes, so skipped entries also leave the stream
                    // ready for the next entry.
                    zipIn.closeEntry()
                    entry = zipIn.nextEntry
                }
                zipIn.close()
            }
            // True once every entry has been walked and extracted without an IOException.
            allFilesDownloaded = true
            println("Unzipping completed successfully.")
        } catch (ex: FileNotFoundException) {
            println("Unzipping FileNotFoundException "+ex)
            ex.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
            println("Unzipping IOException "+e)
        }
        allFilesDownloaded
    }
}
