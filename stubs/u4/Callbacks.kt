// Stand-ins for renamed Glide GlideExecutor.UncaughtThrowableStrategy (library internal).
package u4

interface Callback {
    fun onError(e: Throwable)
}

interface ErrorCallback {
    fun onError(e: Throwable)
}
