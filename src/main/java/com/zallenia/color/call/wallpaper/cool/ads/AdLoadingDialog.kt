/*
 * Builds a full-screen loading dialog with a black background that the user cannot cancel.
 * onCreate inflates app_open_dialog_box, looks up its three required children in turn, wraps them
 * in binding and only then sets the content. dialogType 1 swaps in the ads_loader_bottom animation
 * and the welcome_back text; any other value keeps the layout's defaults.
 */
package com.zallenia.color.call.wallpaper.cool.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.viewbinding.ViewBindings
import app.binding.ItemLanguageBinding
import com.airbnb.lottie.LottieAnimationView
import com.zallenia.color.call.wallpaper.cool.R
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class AdLoadingDialog(mContext: Context, private val dialogType: Int) : Dialog(mContext) {
    private val dialogContext = mContext
    /**
     * Set only inside onCreate after all three views are found, so reading it before the dialog is
     * first created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemLanguageBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.BLACK
            )
        )
        // Pixel size of the whole display, applied to the window below so the dialog covers the
        // screen.
        val screenWidth = dialogContext.resources.displayMetrics.widthPixels
        val screenHeight = dialogContext.resources.displayMetrics.heightPixels
        val layoutView = layoutInflater.inflate(R.layout.app_open_dialog_box, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.animation
        // Each lookup runs only if the previous one succeeded, so the throw at the end names the
        // first view not found.
        val animation: LottieAnimationView? = ViewBindings.findChildViewById(layoutView, R.id.animation)
        animation?.let {
            missingId = R.id.rootLt
            val rootLt: LinearLayout? = ViewBindings.findChildViewById(layoutView, R.id.rootLt)
            rootLt?.let {
                missingId = R.id.textView3
                val textView3: TextView? = ViewBindings.findChildViewById(layoutView, R.id.textView3)
                textView3?.let {
                    val rootLayout = layoutView as ConstraintLayout
                    this.binding = ItemLanguageBinding(
                        rootLayout,
                        animation,
                        rootLt,
                        textView3,
                        0
                    )
                    setContentView(rootLayout)
                    // Back presses and outside taps do not close it; whoever shows it must dismiss
                    // it.
                    setCancelable(false)
                    // A failure while sizing the window or swapping the animation is only logged,
                    // and the dialog still shows with the layout's defaults.
                    try {
                        window?.setLayout(screenWidth, screenHeight)
                        if (dialogType == 1) {
                            (this.binding.animationView as LottieAnimationView).setAnimation(R.raw.ads_loader_bottom)
                            this.binding.messageText.text = getContext().resources.getText(R.string.welcome_back)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(missingId)))
    }
}
