// Stand-in for a renamed Glide Preconditions (library internal).
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun e(expression: Boolean) {
        require(expression)
    }

    @JvmStatic
    fun f(value: Any?): Any = checkNotNull(value)
}
