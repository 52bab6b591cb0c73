/*
 * Shows the user's saved designs in a RecyclerView, or an empty-state layout when there are none,
 * and marks the design that is currently applied. onViewCreated loads the list, wires the create
 * button and puts a callback in the shared EventUtils.activeCallback slot. An apply click stores a
 * copy of the item in selectedModel. If the app is the default dialer, that copy is saved and the
 * list is rebuilt at once. Otherwise code 11 is sent through EventUtils.pendingCallback, and the
 * save waits until activeCallback receives event 22.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.myDesign

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.MyDesignBinding
import com.applovin.impl.a.a.ClickDispatcher
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper
import com.zallenia.color.call.wallpaper.cool.ads.MaxInterstitial as MaxInterstitialHelper
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.EventUtils
import com.zallenia.color.call.wallpaper.cool.utils.isDefaultDialer
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import com.zallenia.color.call.wallpaper.cool.utils.navigateSafely

class MyDesignFragment : Fragment() {
    /** What this screen put in the shared activeCallback slot; taken back with its view. */
    private var signalCallback: ((Int?) -> Unit)? = null
    /**
     * The design picked by the last apply click. It is never cleared after saving, so a later
     * event 22 saves the same design again.
     */
    private var selectedModel: SavedListModel? = null
    /**
     * Assigned in onCreateView. The list helpers read it, so they must only run once the view
     * exists.
     */
    private lateinit var binding: MyDesignBinding

    /* ===========================
       Create View
       =========================== */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyDesignBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check leaves the slot alone if another screen has since put its own
        // callback there.
        if (EventUtils.activeCallback === signalCallback) EventUtils.activeCallback = null
    }

    /* ===========================
       View Created
       =========================== */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventUtils.logEvent("My Desgin")

        // If the fragment is detached, there is no activity, and the list is neither loaded nor
        // shown.
        activity?.let { act ->
            getDataAndShowRecyclerView(AppUtils.getSavedDesigns(act))
        }

        // Click handling lives in a shared listener class selected by index
        binding.createBtn.setOnClickListener(ClickDispatcher(this, 11))

        // Null responses are ignored, and only event 22 triggers a save. runCatching stops any
        // exception from the save or reload from reaching whoever invokes the callback.
        EventUtils.activeCallback = { response ->
            runCatching {
                response?.let { event ->
                    if (event.toInt() == 22) {
                        saveSelectedAndReload()
                        Log.d("MyDesignFragment", "check Permission: fragment data $event")
                    }
                }
            }
        }
        // Kept only so onDestroyView can compare by identity and clear the slot only if it still
        // holds this callback.
        signalCallback = EventUtils.activeCallback
    }

    /* ===========================
       UI State Helpers
       =========================== */
    private fun showEmptyState() {
        binding.emptyListLt.makeVisible()
    }

    private fun hideEmptyState() {
        binding.emptyListLt.makeGone()
    }

    /* ===========================
       Saved Designs List
       =========================== */
    private fun getDataAndShowRecyclerView(savedList: ArrayList<SavedListModel>) {
        // The adapter needs a FragmentActivity, so a detached fragment returns before touching any
        // views.
        val activity = activity ?: return

        val appliedDesign = context?.let { AppUtils.getAppliedDesign(it) }
        // indexOf depends on SavedListModel equality. If the applied design equals the third saved
        // item, selectedIndex is 2. If there is no applied design or no match, it is -1 and no row
        // shows as applied.
        val selectedIndex = if (appliedDesign != null) savedList.indexOf(appliedDesign) else -1

        if (savedList.isNotEmpty()) {
            hideEmptyState()

            // Each call builds a new adapter, so a reload replaces both the rows and the
            // highlighted position.
            val savedDesignAdapter = SavedDesignAdapter(
                activity = activity,
                items = savedList,
                selectedPosition = selectedIndex
            ) { type, item ->
                item ?: return@SavedDesignAdapter
                // ItemClickListener sends 2 for an image click and 1 for an apply click. Any code
                // other than 0 and 2 falls through to the apply flow.
                when (type) {

                    /* =========================
                       PREVIEW
                       ========================= */
                    0 -> findNavController().navigateSafely(
                        ActionMyDesignToCustomizePreview(item)
                    )

                    /* =========================
                       DESIGN PREVIEW (IMAGE CLICK)
                       ========================= */
                    2 -> {
                        // Every image click adds one to the shared designClickCount. The interstitial is
                        // tried from the third click on. The count resets only when an ad was
                        // actually shown, so a failed ad is tried again on the next click.
                        context?.let { ctx ->
                            AdsHelper.designClickCount++
                            if (AdsHelper.designClickCount > 2) {
                                // The callback runs after the ad attempt, and navigation to the
                                // design screen happens whether or not the ad was shown.
                                MaxInterstitialHelper.showMaxInterstitial(
                                    ctx,
                                    "My_Design"
                                ) { adShown ->
                                    if (adShown) {
                                        AdsHelper.designClickCount = 0
                                    }
                                    findNavController().navigateSafely(
                                        ActionMyDesignToDeleteTheme(item)
                                    )
                                }
                            } else {
                                findNavController().navigateSafely(
                                    ActionMyDesignToDeleteTheme(item)
                                )
                            }
                        }
                    }

                    /* =========================
                       APPLY FLOW
                       ========================= */
                    else -> {
                        // Only imagePath, accept, reject and avatar are copied into the model that
                        // will be saved.
                        selectedModel = SavedListModel(
                            imagePath = item.imagePath,
                            accept = item.accept,
                            reject = item.reject,
                            avatar = item.avatar
                        )

                        this@MyDesignFragment.activity?.let {
                            if (isDefaultDialer(it)) {
                                saveSelectedAndReload()
                            } else {
                                // If pendingCallback is null, nothing happens. The save is then
                                // left to activeCallback receiving 22.
                                EventUtils.pendingCallback?.invoke(11)
                            }
                        }
                    }
                }
            }

            // Replaces any earlier adapter, so the list shows the reloaded data.
            binding.savedRecyclerView.adapter = savedDesignAdapter
        } else {
            // Only the empty-state layout is made visible here. The RecyclerView's adapter is left
            // as it was.
            showEmptyState()
        }
    }

    /* ===========================
       Save Selected Design
       =========================== */
    private fun saveSelectedAndReload() {
        // With no prior apply click, selectedModel is null, and this only reloads the list.
        selectedModel?.let { model ->
            context?.let { ctx ->
                AppUtils.saveAppliedDesign(ctx, model)
            }
        }

        // Re-reads the saved designs so the new adapter's selectedIndex points at the design just
        // applied.
        activity?.let { act ->
            getDataAndShowRecyclerView(AppUtils.getSavedDesigns(act))
        }
    }
}
