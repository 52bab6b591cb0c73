/*
 * Collects file, media, permission and purchase-signature helpers in one object. The only mutable
 * state is assetTries, a per-process count of avatar archive starts that is changed under the
 * object's lock. A picked URI becomes a readable path by taking a file scheme as is, then a media
 * DATA column, and otherwise copying the stream into the app's own storage. Signature checks
 * decode key and signature from base64 and verify them with the platform Signature API. The
 * top-level functions at the end forward to the object.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.content.ContextCompat
import download.DownloadRequest
import downloader.Downloader
import network.RetrofitConfig
import java.io.File
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object FileUtils {
    // Avatar archive tries per process: FileDownloadCallback asks again after each failed one.
    private const val MAX_ASSET_TRIES = 3
    /**
     * Counts starts, not failures: it rises before each download and is never reset here, so a
     * successful run also uses a try.
     */
    private var assetTries = 0

    /**
     * Starts the avatar archive download into cacheDir/downloadedFolder unless it was unpacked
     * before; FileDownloadCallback (mode 0) unpacks it and then fetches the ringtone archive.
     */
    fun downloadAssets(context: Context) {
        // Checked outside the lock; once the flag holds, no request is made and no try is counted.
        if (AppUtils.getBoolean(context, "IS_AVATAR_DOWNLOADED")) return
        // Check and increment share one synchronized block, so with assetTries at 2 and two
        // callers at once, one raises it to 3 and the other returns.
        synchronized(this) {
            if (assetTries >= MAX_ASSET_TRIES) return
            assetTries++
        }
        val folder = File(context.cacheDir, "downloadedFolder")
        if (!folder.exists()) folder.mkdirs()
        // Goes through RetrofitConfig.serverUrl, so setting the wallpaper.server property swaps
        // the host and keeps the avatars/Avatars.zip path.
        val request = DownloadRequest(
            url = RetrofitConfig.serverUrl("https://cdn.example/avatars/Avatars.zip", "avatars/Avatars.zip"),
            dirPath = folder.absolutePath,
            fileName = "downloadAvatar.zip"
        )
        // Returns without waiting for the download.
        Downloader(request).start(FileDownloadCallback(folder, context, 0))
    }

    /**
     * RingTonesUnzipStep treats a false result like a failed download.
     */
    suspend fun unzip(zipFilePath: String, destDirectory: String): Boolean =
        FileDownloadingUtils.unzip(zipFilePath, destDirectory)

    /**
     * Checks a Play purchase: [signature] (base64) must be the SHA1withRSA signature of
     * [signedData] under [base64PublicKey] (X.509, base64). Anything that cannot be verified is
     * refused; a key that cannot be read throws IOException.
     */
    @Throws(IOException::class)
    fun verifySignature(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty inputs return false before any decoding, so an empty key never reaches
        // generatePublicKey.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        // Runs before the signature is decoded, so a malformed key throws IOException even when
        // the signature is malformed too.
        val key = generatePublicKey(base64PublicKey)
        // Base64.decode throws IllegalArgumentException on bad input, which counts here as a
        // refusal rather than an error.
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            // Hashes the UTF-8 bytes of signedData with SHA-1 and checks the RSA signature over
            // them; changing any byte of signedData makes verify return false.
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            verifier.update(signedData.toByteArray(Charsets.UTF_8))
            verifier.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm comes from the platform, not the input, so it is rethrown
            // unchecked instead of returning false.
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            // An unusable key and a wrongly encoded signature both give false.
            false
        } catch (e: SignatureException) {
            false
        }
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            // Bad base64 raises IllegalArgumentException and a non-X.509 structure raises
            // InvalidKeySpecException; both become IOException below.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid key encoding: $e")
        }
    }

    /**
     * Denied and never-requested permissions both give false.
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isDeviceRooted(): Boolean {
        // The ?. and == true make a null Build.TAGS count as no match.
        if (Build.TAGS?.contains("test-keys") == true) return true
        val suPaths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su", "/su/bin/su"
        )
        // True as soon as any one listed path exists.
        return suPaths.any { File(it).exists() }
    }

    /**
     * A readable file path for a picked or inserted media [uri]: the file itself for file:// and
     * for media rows that name their file, else a copy in cacheDir/picked.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        // Returned without checking that the file exists.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // Any other scheme, including a null one, gives null.
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        // Query errors become null through runCatching and fall through to the copy.
        val dataPath = runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // getColumnIndex gives -1 for a missing column and moveToFirst gives false for an
                // empty cursor; either leaves dataPath null.
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        }.getOrNull()
        // The DATA path is used only if it is readable now; otherwise the stream is copied.
        if (dataPath != null && File(dataPath).canRead()) return dataPath
        // Copies are named after the provider's display name, so a second pick with the same name
        // overwrites the first copy.
        return copyUriToFile(context, uri, File(context.cacheDir, "picked"))?.absolutePath
    }

    fun getFilePathFromUri(context: Context, uri: Uri): String? = getFilePath(context, uri)

    /** Copies a picked image into the app's files (filesDir/images). */
    fun copyImageFromUriToInternalStorage(context: Context, uri: Uri): File? =
        copyUriToFile(context, uri, File(context.filesDir, "images"))

    private fun copyUriToFile(context: Context, uri: Uri, folder: File): File? = runCatching {
        if (!folder.exists()) folder.mkdirs()
        // Slashes become underscores so the name stays inside folder; with no name at all, picked_
        // is followed by System.currentTimeMillis().
        val name = displayName(context, uri)?.replace('/', '_') ?: "picked_${System.currentTimeMillis()}"
        val target = File(folder, name)
        // runCatching is inline, so this return leaves copyUriToFile itself with null when the
        // provider gives no stream.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // use closes both streams even when copyTo throws; runCatching then turns that exception
        // into null.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        target
    }.getOrNull()

    /**
     * Falls back to the URI's last path segment when the query fails or finds no name; that
     * segment can itself be null.
     */
    private fun displayName(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }
    }.getOrNull() ?: uri.lastPathSegment
}

fun isDeviceRooted(): Boolean = FileUtils.isDeviceRooted()

/**
 * Passes the activity itself as the Context.
 */
fun Activity.getFilePath(uri: Uri): String? = FileUtils.getFilePath(this, uri)
