package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * One call-button pair card (view_call_feature_layout / view_call_feature_bottom_layout); also
 * known as binding.CallFeatureBinding. variant 0 is the preview strip, 1 the customize tab row.
 */
class ItemCustomizeBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val endCallBtn: AppCompatImageView,
    @JvmField val startCallBtn: AppCompatImageView,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
