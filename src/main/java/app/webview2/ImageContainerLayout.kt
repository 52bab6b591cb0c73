/*
 * A RelativeLayout that holds one ImageView, created by initView, which every constructor calls.
 * getMainImage hands that view out, and destroy clears its drawable and detaches it from its
 * parent.
 */
package app.webview2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.media3.common.b1_2

class ImageContainerLayout : RelativeLayout {
    constructor(context: Context) : super(context) {
        this.initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.initView(context)
    }

    /**
     * Every constructor calls initView, so this is always assigned once construction finishes.
     */
    private lateinit var imageView: ImageView

    private fun initView(context: Context) {
        // main image
        this.imageView = ImageView(context)
        val imageLayoutParam = b1_2.c(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT
        )
        this.imageView.layoutParams = imageLayoutParam
        // adjustViewBounds lets the view resize its bounds to keep the drawable's aspect ratio.
        this.imageView.adjustViewBounds = true
        this.addView(
            this.imageView
        )

        this.requestLayout()
    }


    /**
     * Safe to call twice because of the parent check, but getMainImage still returns the detached
     * view afterwards.
     */
    fun destroy() {
        this.imageView.setImageDrawable(null)
        if (this.imageView.parent != null) {
            (this.imageView.parent as ViewGroup).removeView(this.imageView)
        }
    }

    internal fun getMainImage(): ImageView {
        return this.imageView
    }
}
