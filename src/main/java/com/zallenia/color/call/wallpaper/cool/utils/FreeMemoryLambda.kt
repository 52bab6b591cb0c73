/*
 * Asks the runtime to run pending finalizers and request garbage collection, ignoring any
 * Exception or OutOfMemoryError raised.
 */
package com.zallenia.color.call.wallpaper.cool.utils

class FreeMemoryLambda() {
    suspend operator fun invoke(){
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: Exception) {
            //Ignore
        } catch (err: OutOfMemoryError) {
            //Ignore
        }
    }
}
