// Stand-in for a renamed media3 PlayerMessage (library internal): a handles message type d with
// payload e; b(processed) marks it delivered.
package androidx.media3.exoplayer

class h1_2(@JvmField val a: Target, @JvmField val d: Int, @JvmField val e: Any?) {
    @JvmField
    var processed: Boolean = false

    @Synchronized
    fun b(isProcessed: Boolean) {
        processed = isProcessed
    }

    fun interface Target {
        fun handleMessage(messageType: Int, payload: Any?)
    }
}
