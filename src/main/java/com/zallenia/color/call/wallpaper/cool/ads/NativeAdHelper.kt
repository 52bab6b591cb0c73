/*
 * Loads one AppLovin MAX native ad into a caller's FrameLayout, choosing a layout from NativeType,
 * while a shimmer placeholder stays visible until NativeAdViewListener swaps in the ad. The two
 * properties are process-wide state shared with that listener. Each call replaces nativeAdLoader
 * with a new loader. On every successful load, the listener destroys the previously stored
 * loadedAd through whichever loader is current, then stores the new ad. For premium users, or when
 * native ads are disabled, nothing is requested: the views are hidden at once and the callback
 * gets true.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.ads.AdsHelper.nativeEnabled as enableNativeAd

object NativeAdHelper {

    // for max
    var loadedAd: MaxAd? = null
    /**
     * This is overwritten on every loadNativeAd call, so it always refers to the loader from the
     * most recent request, not the one that produced loadedAd.
     */
    var nativeAdLoader: MaxNativeAdLoader? = null

    /**
     * Builds the view for the layout without media, so its binder has no media container id. The
     * WITHOUT_MEDIA branch and the fallback branch both use it.
     */
    fun createNativeAdView(context: Context): MaxNativeAdView {
        // Create the native ad view and set the ad view objects in the native ad views.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.max_native_without_media_layout)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        return MaxNativeAdView(binder, context)
    }

    /**
     * loadCallback gets true on a load, on a click, or when ads are skipped, and false on a load
     * failure. If the activity is finishing, no load starts and loadCallback is never invoked.
     */
    fun loadNativeAd(
        context: Activity,
        container: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        nativeType: NativeType,
        loadCallback: (Boolean) -> Unit
    ) {
        if (!AppUtils.isPremium(context) && enableNativeAd) {
            // Any exception thrown while creating the loader or views is caught here and the
            // result is discarded. In that case loadCallback is never called, and the shimmer
            // stays as it was.
            kotlin.runCatching {
                // recheck activity isFinishing
                if (context.isFinishing.not()) {
                    nativeAdLoader =
                        MaxNativeAdLoader(context.getString(R.string.max_native_id), context)
                    // The four media types differ only in their layout resource. They all bind the
                    // same view ids, including media_view_container, so each of those layouts has
                    // to contain every one of these ids.
                    when (nativeType) {
                        NativeType.WITH_MEDIA_START_SCREENS -> {
                            // Create a native ad view and ad binder, and render the ad
                            nativeAdLoader?.let {
                                val binder =
                                    MaxNativeAdViewBinder.Builder(R.layout.max_native_with_media_start_screens_layout)
                                        .setTitleTextViewId(R.id.title_text_view)
                                        .setBodyTextViewId(R.id.body_text_view)
                                        .setIconImageViewId(R.id.icon_image_view)
                                        .setMediaContentViewGroupId(R.id.media_view_container)
                                        .setOptionsContentViewGroupId(R.id.options_view)
                                        .setCallToActionButtonId(R.id.cta_button)
                                        .build()

                                val nativeAdView = MaxNativeAdView(binder, context)
                                it.loadAd(nativeAdView)
                            }
                        }
                        NativeType.WITH_MEDIA_LIST -> {
                            // Create a native ad view and ad binder, and render the ad
                            nativeAdLoader?.let {
                                val binder =
                                    MaxNativeAdViewBinder.Builder(R.layout.max_native_with_media_list_layout)
                                        .setTitleTextViewId(R.id.title_text_view)
                                        .setBodyTextViewId(R.id.body_text_view)
                                        .setIconImageViewId(R.id.icon_image_view)
                                        .setMediaContentViewGroupId(R.id.media_view_container)
                                        .setOptionsContentViewGroupId(R.id.options_view)
                                        .setCallToActionButtonId(R.id.cta_button)
                                        .build()

                                val nativeAdView = MaxNativeAdView(binder, context)
                                it.loadAd(nativeAdView)
                            }
                        }
                        NativeType.WITH_MEDIA -> {
                            // Create a native ad view and ad binder, and render the ad
                            nativeAdLoader?.let {
                                val binder =
                                    MaxNativeAdViewBinder.Builder(R.layout.max_native_with_media_layout)
                                        .setTitleTextViewId(R.id.title_text_view)
                                        .setBodyTextViewId(R.id.body_text_view)
                                        .setIconImageViewId(R.id.icon_image_view)
                                        .setMediaContentViewGroupId(R.id.media_view_container)
                                        .setOptionsContentViewGroupId(R.id.options_view)
                                        .setCallToActionButtonId(R.id.cta_button)
                                        .build()

                                val nativeAdView = MaxNativeAdView(binder, context)
                                it.loadAd(nativeAdView)
                            }
                        }
                        NativeType.WITHOUT_MEDIA -> {
                            // This branch has no media container and reuses createNativeAdView,
                            // unlike the media branches above.
                            nativeAdLoader?.loadAd(createNativeAdView(context))
                        }
                        NativeType.CARD_WITH_MEDIA -> {
                            // Create a native ad view and ad binder, and render the ad
                            nativeAdLoader?.let {
                                val binder =
                                    MaxNativeAdViewBinder.Builder(R.layout.max_native_with_media_card_layout)
                                        .setTitleTextViewId(R.id.title_text_view)
                                        .setBodyTextViewId(R.id.body_text_view)
                                        .setIconImageViewId(R.id.icon_image_view)
                                        .setMediaContentViewGroupId(R.id.media_view_container)
                                        .setOptionsContentViewGroupId(R.id.options_view)
                                        .setCallToActionButtonId(R.id.cta_button)
                                        .build()
                                val nativeAdView = MaxNativeAdView(binder, context)
                                it.loadAd(nativeAdView)
                            }
                        }
                        else -> {
                            nativeAdLoader?.loadAd(createNativeAdView(context))
                        }
                    }

                    // The same listener class serves every NativeType. It is attached after the
                    // loadAd call made in the branch above, and it carries the caller's shimmer,
                    // container and callback.
                    nativeAdLoader?.setNativeAdListener(
                        NativeAdViewListener(
                            shimmerLayout,
                            container,
                            loadCallback
                        )
                    )

                    // Revenue events from this loader go to a PaidRevenueListener built with this
                    // activity and the value 2.
                    nativeAdLoader?.setRevenueListener(PaidRevenueListener(context, 2))
                }
            }
        } else {
            // Both views are hidden and emptied, so no placeholder space remains. loadCallback
            // then gets true, the same value a successful load sends, so the flag alone does not
            // tell a caller whether an ad was shown.
            shimmerLayout.visibility = View.GONE
            shimmerLayout.removeAllViews()
            container.visibility = View.GONE
            container.removeAllViews()
            loadCallback.invoke(true)
        }
    }
}
