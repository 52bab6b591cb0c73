/*
 * Shows a fixed list of seven languages, preselects the one whose name was saved earlier, and lets
 * the user confirm a choice. The chosen name and code live in two Ref.ObjectRef holders that the
 * adapter's selection callback writes and NextButtonClickListener reads, so both see the same
 * current values. The set button starts disabled and grey and becomes enabled and tinted once the
 * callback fires. A native ad is loaded into the screen at the same time.
 */
package com.zallenia.color.call.wallpaper.cool.ui.language

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ads.NativeAdHelper
import com.zallenia.color.call.wallpaper.cool.ads.NativeType
import com.zallenia.color.call.wallpaper.cool.databinding.FragmentChooseLanguageBinding
import com.zallenia.color.call.wallpaper.cool.models.LanguageModel
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import com.zallenia.color.call.wallpaper.cool.utils.makeGone
import com.zallenia.color.call.wallpaper.cool.utils.makeVisible
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat

class ChooseLanguageFragment : Fragment() {


    /**
     * Assigned in onViewCreated only when the fragment has a context; reading it before that
     * throws.
     */
    lateinit var mLanguageAdapter: LanguageAdapter

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Order matters, because the adapter receives this list and pos is an index into it.
     */
    val languages = listOf(
        LanguageModel("English", "en", R.drawable.flag_english),
        LanguageModel("Portuguese", "pt", R.drawable.flag_port),
        LanguageModel("Spanish", "es", R.drawable.flag_sp),
        LanguageModel("German", "de", R.drawable.flag_german),
        LanguageModel("French", "fr", R.drawable.flag_french),
        LanguageModel("Thai", "th", R.drawable.flag_thai),
        LanguageModel("Hindi", "hi", R.drawable.flag_hindi)
    )

    lateinit var binding: FragmentChooseLanguageBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = FragmentChooseLanguageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            NativeAdHelper.loadNativeAd(
                it,
                binding.nativeAdView,
                binding.nativeShimmerView,
                NativeType.WITH_MEDIA_START_SCREENS
            ) {}
        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        context?.let { ctx ->
            val nameLang = Ref.ObjectRef<String>()
            // An empty saved name means no language has been chosen before.
            nameLang.element = "${AppUtils.fetchString(ctx, "languageByNameKey", "")}"
            binding.setButton.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.grey)

            val code = Ref.ObjectRef<String>()
            // Defaults to en when no code is saved.
            code.element = "${AppUtils.fetchString(ctx, "languageKey", "en")}"
            val noSavedLanguage = nameLang.element.isEmpty()
            // On a first visit the back button is hidden and -1 is passed to the adapter. On later
            // visits the back button is shown and the index of the saved name is passed, for
            // example 3 for "German". A saved name not found in languages also gives -1.
            val pos = if (!noSavedLanguage) {
                binding.toolbar.backButton.makeVisible()
                languages.indexOfFirst { languageModel ->
                    languageModel.name == nameLang.element
                }
            } else {
                binding.toolbar.backButton.makeGone()
                -1
            }
            Log.d("TAG", "onCreate: pos555 $pos   =${nameLang.element}=")
            // Whenever the adapter invokes this callback with a LanguageModel, it enables the
            // button, switches the button's tint to appColor and overwrites the shared name and
            // code.
            mLanguageAdapter = LanguageAdapter(pos) {
                binding.setButton.isEnabled = true
                binding.setButton.backgroundTintList =
                    ContextCompat.getColorStateList(ctx, R.color.appColor)
                nameLang.element = it.name
                code.element = it.code
            }.apply {
                submitList(languages)
            }
            binding.languageRecyclerView.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = mLanguageAdapter
            }
            // The button is disabled even when a saved language is preselected; only the adapter
            // callback enables it.
            binding.setButton.isEnabled = false
            binding.setButton.setOnClickListener(
                NextButtonClickListener(this, ctx, nameLang, code)
            )
        }
        binding.toolbar.titleView.text = resources.getString(R.string.language)
    }
}
