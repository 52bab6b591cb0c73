// Stand-in for a renamed media3 PlayerMessage (library internal): target handles the message of
// the given type with its payload; markAsProcessed(processed) marks it delivered (nobody asks here).
package androidx.media3.exoplayer

class h1_2(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    fun markAsProcessed(isProcessed: Boolean) {}

    fun interface Target {
        fun handleMessage(messageType: Int, payload: Any?)
    }
}
