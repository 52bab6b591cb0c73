/*
 * Feeds a fixed list of onboarding pages to the pager, inflating one page view per holder. Each
 * page is bound to its model's title, description and image, and the image is loaded as a GIF
 * through Glide.
 */
package com.zallenia.color.call.wallpaper.cool.ui.onBoarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallenia.color.call.wallpaper.cool.databinding.ViewContainerOnboardingBinding

class OnBoardingAdapter(items: ArrayList<OnBoardingModel>) :
    RecyclerView.Adapter<OnBoardingViewHolder>() {

    private val items: List<OnBoardingModel> = items

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        val model = items[position]
        holder.binding.viewTitle.text = model.title
        holder.binding.viewDesc.text = model.desc

        // A RuntimeException thrown while starting the GIF load is printed and swallowed, so the
        // page still shows its title and description.
        try {

            Glide
                .with(holder.itemView.context)
                .asGif()
                .load(model.image)
                .into(holder.binding.imageOnBoarding)


        } catch (e: RuntimeException) {
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val binding =
            ViewContainerOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnBoardingViewHolder(binding)
    }


}
