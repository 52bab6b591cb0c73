/*
 * Lets the user pick one of the cached ringtone files, preview it on a looping ExoPlayer, and
 * install it as the device's default ringtone. When the IS_RINGTONES_DOWNLOAD flag is unset, a
 * non-cancelable dialog shows download progress for an archive saved into the cache, and the list
 * is built only once a non-empty path comes back; when the flag is set, the list is built at once.
 * A list tap stores selectedFile and reveals the set button. Installing copies selectedFile into
 * public Downloads, resolves its MediaStore Uri, writes an audio row flagged IS_RINGTONE, passes
 * it to RingtoneManager and reports the outcome on the main thread. binding must be bound in
 * onCreateView before onViewCreated or any callback uses it.
 */
package com.zallenia.color.call.wallpaper.cool.ui.ringTones

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InterstitialDialogBinding
import app.binding.MyDesignBinding
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.theme.ThemeListAdapter
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.FileUtils
import com.zallenia.color.call.wallpaper.cool.utils.WallpaperCacheUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.showGoToPermissionSettings
import com.zallenia.color.call.wallpaper.cool.utils.showRequestPermissionRationalePermissionRequest
import com.zallenia.color.call.wallpaper.cool.utils.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import androidx.navigation.fragment.findNavController

class RingTonesFragment : Fragment() {

    /**
     * Assigned in onCreateView; any read before then throws UninitializedPropertyAccessException,
     * so every view callback assumes the view already exists.
     */
    internal lateinit var binding: MyDesignBinding
    /**
     * Built in getRingTonesAndShow; the tap handler it carries indexes into the same list the
     * adapter was given.
     */
    private lateinit var mRingTonesAdapter: ThemeListAdapter
    /**
     * Set only by a list tap and read when installing; while it is null, resultCallback and
     * writePermissionCallback start no copy.
     */
    internal var selectedFile: File? = null


    /**
     * Registered as a property so the launcher exists before the fragment is created, as the
     * Activity Result API requires. On return the write-settings grant is checked again before
     * the selected file is copied.
     */
    internal val writeSettingsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult ()) {
            // Each launcher hands its result to a RingTonesResultCallback built with its own
            // number: 0 here, 1 for permissionLauncher and 2 for appSettingsLauncher.
            RingTonesResultCallback(this, 0).onActivityResult(it)
        }
    /**
     * Created on first use, which needs an attached activity; onPause, onResume and onDestroy all
     * go through getExoPlayer, so the player is built even if no tone was ever tapped.
     */
    private val mExoPlayerBG by lazy {
        ExoPlayer.Builder(requireActivity()).build()
    }
    /**
     * Requests storagePermission; the boolean grant goes to RingTonesResultCallback with code 1.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission ()
    ) { isGranted ->
        RingTonesResultCallback(this, 1).onActivityResult(isGranted)
    }

    /**
     * The only reader of the lazy player, shared by the preview handler and the lifecycle methods.
     */
    private fun getExoPlayer(): ExoPlayer {
        return mExoPlayerBG
    }

    /**
     * Despite its name this uses the RequestPermission contract, so launch takes a permission
     * string; resultCallback launches it with the value the rationale and settings helpers hand to
     * their lambdas.
     */
    internal val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        RingTonesResultCallback(this, 2).onActivityResult(it)
    }

    /**
     * Runs on a new IO scope that is not tied to the fragment lifecycle, so the work continues
     * after the view is gone. The callback runs only when a context exists, the copy yields a Uri,
     * that Uri maps back to a path and the file exists there; if any step yields null, the
     * callback never runs.
     */
    internal fun copyToDownloadFolder(filePath: String, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Starts true and is overwritten by whichever branch runs with whether the ringtone
            // was set.
            var copyFileSuccess = true
            // Captured once, because context becomes null after the fragment detaches.
            val newContext: Context? = context

            newContext?.let {
                // Copies into public Downloads and returns its MediaStore or file Uri; null means
                // the source was missing or the copy threw.
                val uri = copyFileToDownloads(filePath, it)
                uri?.let {
                    // Turns the Uri back into a filesystem path; a null result ends the chain
                    // without a callback.
                    val filePath = FileUtils.getFilePathFromUri(newContext, uri)

                    filePath?.let {
                        val file = File(filePath)
                        if (file.exists() && file.isFile) {

                            // Both API branches use these values: the row title is the file name,
                            // and IS_RINGTONE marks the row as a ringtone.
                            val values = ContentValues()
                            values.put(MediaStore.MediaColumns.TITLE, file.name)
                            values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                            // On Android 10 and above the bytes are streamed into a newly inserted
                            // MediaStore row; below that, the row refers to the existing file
                            // through the DATA column.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val newUri: Uri? = newContext.contentResolver?.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                                // Any exception here, including a null Uri reaching !!, makes
                                // written false instead of escaping the coroutine.
                                val written = try {
                                    newContext.contentResolver.openOutputStream(newUri!!).use { os ->
                                        val size = file.length().toInt()
                                        val bytes = ByteArray(size)
                                        try {
                                            val buf = BufferedInputStream(FileInputStream(file))
                                            buf.read(bytes, 0, bytes.size)
                                            buf.close()
                                            os!!.write(bytes)
                                            os.close()
                                            os.flush()
                                            true
                                        } catch (e: IOException) {
                                            false
                                        }
                                    }
                                } catch (e: Exception) {
                                    false
                                }
                                // The ringtone is set only after the bytes were written, so a
                                // failed write never becomes the default ringtone.
                                if (written) {
                                    // runCatching turns an exception from RingtoneManager, e.g.
                                    // when the app may not write system settings, into false.
                                    copyFileSuccess = runCatching {
                                        RingtoneManager.setActualDefaultRingtoneUri(
                                            newContext, RingtoneManager.TYPE_RINGTONE, newUri
                                        )
                                    }.isSuccess
                                } else {
                                    copyFileSuccess = false
                                }

                            } else {


                                // Before Android 10, the path in the DATA column is what ties the
                                // row to the file on disk.
                                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)

                                // Chooses the audio content Uri for the storage volume holding
                                // this path.
                                val oldUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)

                                // Deleting any row that already holds this path first keeps the
                                // following insert from leaving two rows for one file.
                                newContext.contentResolver.delete(
                                    oldUri!!,
                                    MediaStore.MediaColumns.DATA + "=?",
                                    arrayOf(file.absolutePath)
                                )

                                // newUri can be null; it is passed on to RingtoneManager as it is.
                                val newUri = newContext.contentResolver.insert(
                                    oldUri,
                                    values
                                )

                                copyFileSuccess = runCatching {
                                    RingtoneManager.setActualDefaultRingtoneUri(
                                        newContext, RingtoneManager.TYPE_RINGTONE, newUri
                                    )
                                }.isSuccess
                            }
                            // Delivered on the main thread because the caller shows a toast or
                            // navigates.
                            withContext(Dispatchers.Main) {
                                callback(copyFileSuccess)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns null when the source is absent or copyFile throws an IOException. The copy keeps the
     * source's name, so installing the same file again overwrites the earlier copy in Downloads.
     */
    private suspend fun copyFileToDownloads(sourceFilePath: String, context: Context): Uri? {
        return withContext(Dispatchers.IO) {
            val sourceFile = File(sourceFilePath)
            if (!sourceFile.exists()) {
                return@withContext null
            }

            val destinationFileName = sourceFile.name
            val destinationFile =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), destinationFileName)

            // The scan broadcast is asynchronous, and the lookup right after it does not wait for
            // the scan to finish.
            try {
                copyFile(sourceFile, destinationFile)
                // refresh gallery
                context.applicationContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinationFile)))
                return@withContext getMediaUriFromPath(context, destinationFile.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * suspendCoroutine resumes the caller with runCatching's result, so a failed copy rethrows its
     * exception in copyFileToDownloads, which catches it when it is an IOException.
     */
    private suspend fun copyFile(sourceFile: File, destinationFile: File) {
        withContext(Dispatchers.IO) {
            suspendCoroutine<Unit> { continuation ->
                runCatching {
                    FileInputStream(sourceFile).use { inputStream ->
                        FileOutputStream(destinationFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } > 0) {
                                outputStream.write(buffer, 0, read)
                            }
                        }
                    }
                }.let { continuation.resumeWith(it) }
            }
        }
    }

    /**
     * Looks up the Files table by exact DATA path. If the row has _ID 42, the result is the
     * external files Uri with "/42" appended. When no row matches (not scanned yet), the copied
     * file's own Uri.
     */
    private suspend fun getMediaUriFromPath(context: Context, path: String): Uri? {
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val columns = arrayOf(MediaStore.MediaColumns._ID)
            val selection = MediaStore.MediaColumns.DATA + "=? "
            val selectionArgs = arrayOf(path)
            val uri = MediaStore.Files.getContentUri("external")
            val cursor = resolver.query(uri, columns, selection, selectionArgs, null)

            if (cursor != null) {
                cursor.use {
                    // Only the first matching row is used, even if several share the path.
                    if (it.moveToFirst()) {
                        val index = it.getColumnIndex(MediaStore.MediaColumns._ID)
                        val videoId = it.getLong(index)
                        return@withContext Uri.withAppendedPath(uri, videoId.toString())
                    }
                }
            }
            Uri.fromFile(File(path))
        }
    }

    /**
     * Must run inside a coroutine: the cache read runs on the caller's dispatcher, and only the
     * RecyclerView setup is moved to Main.
     */
    private suspend fun getRingTonesAndShow(activity: Activity) {

        val ringTonesList = WallpaperCacheUtils.getCachedFiles(activity, "ringtone")
        // Every tap replaces the player's item with the tapped file, so only one tone previews at
        // a time.
        mRingTonesAdapter = ThemeListAdapter(ringTonesList) { position ->
            if (!binding.setButton.isVisible) {
                binding.setButton.makeVisible()
            }
            selectedFile = ringTonesList[position]
            selectedFile?.absolutePath?.let {
                // Errors from building the item or preparing the player are swallowed, and the
                // previous preview state is kept.
                runCatching {
                    val item = MediaItem.fromUri(Uri.parse(it))
                    getExoPlayer().apply {
                        setMediaItem(
                            item
                        )
                        prepare()
                        // Playback starts as soon as the item is ready, and the single tone loops.
                        playWhenReady = true
                        repeatMode = Player.REPEAT_MODE_ONE
                        addListener(object : Player.Listener {})
                    }
                }
            }
        }

        // The RecyclerView is configured on the main thread because views may only be touched
        // there.
        withContext(Dispatchers.Main){
            with(binding.avatarRecyclerView) {
                layoutManager = LinearLayoutManager(activity)
                adapter = mRingTonesAdapter
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_ring_tones, container,false)
        binding = MyDesignBinding.bind(view)
        return binding.root
    }

    override fun onPause() {
        // Pausing rather than releasing keeps the prepared item, so onResume can continue it.
        getExoPlayer().playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // With no item set yet, this only marks the player as ready to play.
        getExoPlayer().playWhenReady = true
    }

    override fun onDestroy() {
        // After release, getExoPlayer keeps returning the same released instance, because the lazy
        // value is never rebuilt.
        getExoPlayer().release()
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WallpaperCacheUtils.trackScreen("ringtones")

        activity?.let { activity ->
            NativeAdHelper.loadNativeAd(
                activity,
                binding.adView2,
                binding.shimmerFrameContainer,
                NativeType.WITHOUT_MEDIA,
            ){

            }
            // While the flag is unset, the archive must be downloaded before the list can be
            // shown.
            if(!AppUtils.getBoolean(activity, "IS_RINGTONES_DOWNLOAD")){
                val dialog = Dialog(activity)
                val dialogBd = InterstitialDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Not cancelable, so the dialog closes only through downloadCallback.
                dialog.setCancelable(false)
                dialog.setContentView(dialogBd.root)
                val displayMetrics: DisplayMetrics? = activity.resources?.displayMetrics


                displayMetrics?.let {
                    // The dialog is 90 percent of the screen width, e.g. a 1080-pixel screen gives
                    // 972 pixels.
                    val width = (displayMetrics.widthPixels * 0.9).toInt()
                    dialog.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
                dialog.show()

                // an empty path means the download failed
                val downloadCallback: (String) -> Unit = {
                    if (it.isEmpty()) {
                        // runCatching covers the dismiss and the navigation, which throws if the
                        // fragment is no longer attached to a NavController.
                        runCatching {
                            dialog.dismiss()
                            findNavController().navigateUp()
                        }
                    } else {
                        dialog.dismiss()
                        // lifecycleScope cancels the list build if the fragment is destroyed
                        // first.
                        lifecycleScope.launch {
                            getRingTonesAndShow(activity)
                        }
                    }
                }

                // The archive is saved as downloadRing.zip inside cacheDir/downloadedFolder; mkdir
                // creates only that last directory.
                val downloadPath = File(activity.cacheDir, "downloadedFolder")
                if (!downloadPath.exists()) {
                    downloadPath.mkdir()
                }

               if(!AppUtils.getBoolean(activity, "IS_RINGTONES_DOWNLOAD")){
                   runCatching {
                       PRDownloader.download(
                           network.RetrofitConfig.serverUrl("https://files.example/ringtones/Ringtones.zip", "ringtones/Ringtones.zip"),
                           downloadPath.absolutePath,
                           "downloadRing.zip"
                       )
                           .build()
                           .setOnProgressListener { progress ->
                               if (progress.totalBytes > 0) {
                                   // Percent done, e.g. 2,500,000 of 10,000,000 bytes gives 25;
                                   // the totalBytes check avoids dividing by zero when the size is
                                   // unknown.
                                   dialogBd.progressBar.progress =
                                       (progress.currentBytes * 100 / progress.totalBytes).toInt()
                               }
                           }
                           .start(RingToneDownloadCallback(downloadPath, activity, downloadCallback))
                   }
               }
                // A second native ad, with media, fills the dialog while the download runs.
                NativeAdHelper.loadNativeAd(
                    activity,
                    dialogBd.nativeAdView,
                    dialogBd.nativeShimmerView,
                    NativeType.WITH_MEDIA,
                ){

                }
            }else{
                // With the flag set, the list is built straight from the cache with no dialog.
                lifecycleScope.launch {
                    getRingTonesAndShow(activity)
                }

            }

        }





        binding.toolbar.titleView.text = getString(R.string.ringtones)
        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }


        // makeVisible runs on the first tap in the list; clicks on the button go to
        // RingTonesClickListener with code 1.
        binding.setButton.setOnClickListener(RingTonesClickListener(this, 1))
    }

    /**
     * A rooted device gets only a toast. Otherwise the request is launched on Main, because result
     * launchers must be used on the main thread, and runCatching drops any error.
     */
    internal fun onRequestAllPermissionsClick() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                if (!FileUtils.isDeviceRooted()) {
                    // On API 33 and above, READ_MEDIA_AUDIO is requested instead of
                    // WRITE_EXTERNAL_STORAGE.
                    withContext(Dispatchers.Main) { permissionLauncher.launch(storagePermission) }
                } else {
                    withContext(Dispatchers.Main) {
                        context?.showShortToast(getString(R.string.rooted_device_toast))
                    }
                }
            }.onFailure {
                // do nothing
            }
        }
    }

    /**
     * A grant starts the copy only when a real file is selected; a refusal that still allows a
     * rationale shows an explanation; any other refusal offers the settings screen.
     */
    private fun resultCallback(isGranted: Boolean) {
        when{
            isGranted -> {

                if (selectedFile?.isFile == true) {
                    writePermissionCallback()
                }
            }
            shouldShowRequestPermissionRationale(
                storagePermission
            ) -> {
                requireContext().showRequestPermissionRationalePermissionRequest(
                    permission = storagePermission,
                    getString(R.string.ringtones),
                    writePermission = false,
                    permissionLauncher
                ) {
                    appSettingsLauncher.launch(it)
                }
            }
            else -> {
                requireContext().showGoToPermissionSettings(permission = storagePermission, getString(R.string.ringtones)) {
                    appSettingsLauncher.launch(it)
                }
            }
        }
    }

    /**
     * Relaunches the request only when the permission is now granted, so permissionLauncher
     * reports a grant again; otherwise nothing happens.
     */
    private fun appSettingsResultCallback() {
        context?.let {
            when {
                FileUtils.isPermissionGranted(it, storagePermission) -> {
                    permissionLauncher.launch(storagePermission)
                }
            }
        }
    }
    /**
     * Copies the selected file. On success an interstitial is shown and its completion navigates
     * back; a failure only shows a toast.
     */
    private fun writePermissionCallback(){
        selectedFile?.let { file ->
            copyToDownloadFolder(file.path) { copied ->
                if (!copied) context?.showShortToast(getString(R.string.somethingWentWrong))
                else context?.let {
                    MaxInterstitial.showMaxInterstitial(it, "RingtonesFragment"){
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
    companion object {
        internal const val DEFAULT_INDEX = 0

        /** The storage permission that the ringtone copy is asked under on this API level. */
        internal val storagePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_AUDIO else WRITE_EXTERNAL_STORAGE


    }




}

// The listeners' names for the fragment's permission request and for what follows a copy: the
// interstitial, then back.
internal fun requestAllPermissionsClick(fragment: RingTonesFragment) = fragment.onRequestAllPermissionsClick()

/**
 * Gives the same outcome handling as the fragment's private writePermissionCallback, as a lambda
 * that takes the copy result and can be used outside the class.
 */
internal fun writePermissionCallback(fragment: RingTonesFragment): (Boolean) -> Unit = { copied ->
    if (!copied) fragment.context?.showShortToast(fragment.getString(R.string.somethingWentWrong))
    else fragment.context?.let {
        MaxInterstitial.showMaxInterstitial(it, "RingtonesFragment") {
            fragment.findNavController().navigateUp()
        }
    }
}

/**
 * Handles a write-settings result the same way, by returning that same lambda.
 */
internal fun writeSettingsPermissionCallback(fragment: RingTonesFragment) = writePermissionCallback(fragment)
