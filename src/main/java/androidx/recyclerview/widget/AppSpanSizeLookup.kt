package androidx.recyclerview.widget

/**
 * The app's grid span lookup; kind picks the grid. 1 = the call-themes grid (3 columns): every
 * 13th row is a native ad slot and takes the whole row.
 */
class AppSpanSizeLookup(private val kind: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = when (kind) {
        1 -> if ((position + 1) % 13 == 0) 3 else 1
        else -> 1
    }
}
