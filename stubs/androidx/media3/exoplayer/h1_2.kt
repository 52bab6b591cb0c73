// Stand-in for a renamed media3 PlayerMessage (library internal): a handles message type d with
// payload e; b(processed) marks it delivered (nobody asks here).
package androidx.media3.exoplayer

class h1_2(@JvmField val a: Target, @JvmField val d: Int, @JvmField val e: Any?) {
    fun b(isProcessed: Boolean) {}

    fun interface Target {
        fun handleMessage(messageType: Int, payload: Any?)
    }
}
