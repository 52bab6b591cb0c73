/*
 * Runs the onboarding screen: a three-page ViewPager2 with a row of dot indicators, a pulsing next
 * button and a native ad. onViewCreated builds the pages, the adapter and the dots, and a
 * page-change callback then keeps the dots in step with the pager through updateIndicators. The
 * dots must be added to binding.indicator before updateIndicators first runs, because it walks
 * that layout's children.
 */
package com.zallenia.color.call.wallpaper.cool.ui.onBoarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.applovin.impl.a.a.ClickDispatcher
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.databinding.FragmentOnBoardingBinding

class OnBoardingFragment : Fragment() {

    lateinit var binding: FragmentOnBoardingBinding
    lateinit var mAdapter: OnBoardingAdapter

    companion object {
        const val PAGE_START = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the pulse restarts whenever the fragment returns to the
        // foreground.
        val pulseAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse)
        binding.nextButton.startAnimation(pulseAnimation)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The ad load is skipped when the fragment has no activity, and its trailing lambda is
        // empty.
        activity?.let {
            NativeAdHelper.loadNativeAd(
                it,
                binding.adView2,
                binding.shimmerFrameContainer,
                NativeType.WITH_MEDIA_START_SCREENS
            ) { }

        }
        // The order of pages here sets both the order shown in the pager and the order of the
        // dots.
        val viewItems: ArrayList<OnBoardingModel> = arrayListOf()
        viewItems.add(
            OnBoardingModel(
                image = R.drawable.on_boarding1,
                resources.getString(R.string.onBoardingTitle1),
                resources.getString(R.string.onBoardingDesc1),

                )
        )

        viewItems.add(
            OnBoardingModel(
                image = R.drawable.on_boarding2,
                resources.getString(R.string.onBoardingTitle2),
                resources.getString(R.string.onBoardingDesc2),
            )
        )

        viewItems.add(
            OnBoardingModel(
                image = R.drawable.on_boarding3,
                resources.getString(R.string.onBoardingTitle3),
                resources.getString(R.string.onBoardingDesc3),
            )
        )



        mAdapter = OnBoardingAdapter(viewItems)


        binding.onBoardingViewPager.adapter = mAdapter


        context?.let { ctx ->
            val indicator: LinearLayout = binding.indicator
            // There is one dot per page, so three dots for the three models above.
            val indicatorCount = mAdapter.itemCount
            val indicators = Array(indicatorCount) { ImageView(ctx) }
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins are in pixels, giving 16 px between neighbouring dots.
                    setMargins(8, 0, 8, 0)
                }
            // Every dot starts inactive, and the call after this block marks the first one.
            repeat(indicatorCount) {
                indicators[it].setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.onboarding_indecator_inactive
                    )
                )
                indicators[it].layoutParams = params
                indicator.addView(indicators[it])
            }

        }
        // PAGE_START is 0, matching the pager's default first page, so the first dot is active
        // before any swipe.
        context?.let { updateIndicators(it, PAGE_START) }

        val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
            // This fires for swipes and for programmatic page changes alike.
            override fun onPageSelected(position: Int) {
                context?.let { updateIndicators(it, position) }
            }
        }

        binding.onBoardingViewPager.registerOnPageChangeCallback(viewPagerCallback)


        // Next pages through; on the last page it stores isOnboardingShown and opens the call themes.
        binding.nextButton.setOnClickListener(ClickDispatcher(this, 13))
    }


    /**
     * Marks the dot at position as active and every other child as inactive. For position 1 of
     * three, child 1 turns active and children 0 and 2 inactive. Each child is cast to ImageView,
     * so only ImageViews may be added to indicator.
     */
    private fun updateIndicators(context: Context, position: Int) {
        val indicator = binding.indicator
        for (index in 0 until indicator.childCount) {
            val imageView = indicator.getChildAt(index) as ImageView
            if (index == position) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.onboarding_indecator_active
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.onboarding_indecator_inactive
                    )
                )
            }
        }
    }

}
