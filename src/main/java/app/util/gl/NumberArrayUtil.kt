/*
 * Static helpers callable from Java: binary searches over sorted array prefixes, OpenGL error
 * checks that throw GlUtil.GlException, a lazily built component that yields a CacheHandle, and
 * long arithmetic (rounded division, GCD, saturating multiply). It also offers a styled-attribute
 * lookup and collection-to-array copies. The only mutable shared state is instance, which
 * getProvider creates once under the class lock; the other helpers keep nothing between calls.
 */
package app.util.gl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLU
import androidx.appcompat.widget.h4_2
import androidx.media3.common.util.GlUtil
import app.context.AppContextProvider
import app.provider.ServiceProvider
import app.service.ServiceBuilder
import app.util.check.Checks
import app.util.format.HexFormatter
import java.math.RoundingMode

object NumberArrayUtil {

    /**
     * Set by the first getProvider call and never replaced there, so later calls ignore their
     * context.
     */
    @JvmField
    var instance: h4_2? = null

    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)

    @JvmField
    val EMPTY_ANY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Searches the first n elements, which must be sorted ascending, for n2. It returns a matching
     * index (any one if n2 repeats) or the complement of the insertion point. Example: [1,3,5],
     * n=3, n2=4 ends with n4=2 and returns -3.
     */
    @JvmStatic
    fun binarySearchInt(n: Int, n2: Int, array: IntArray): Int {
        var n3 = n - 1
        var n4 = 0
        while (n4 <= n3) {
            // Shifting the sum right without sign gives the midpoint even when n3+n4 overflows
            // Int.
            val n5 = n3 + n4 ushr 1
            val n6 = array[n5]
            if (n6 < n2) {
                n4 = n5 + 1
            } else {
                if (n6 <= n2) {
                    return n5
                }
                n3 = n5 - 1
            }
        }
        return n4.inv()
    }

    @JvmStatic
    fun binarySearchLong(array: LongArray, n: Int, n2: Long): Int {
        var n3 = n - 1
        var n4 = 0
        var n5 = 0
        while (true) {
            if (n4 > n3) {
                return n4.inv()
            }
            n5 = n3 + n4 ushr 1
            val n6 = array[n5]
            when (n6 < n2) {
                true -> n4 = n5 + 1
                false -> {
                    if (n6 <= n2) {
                        break
                    }
                    n3 = n5 - 1
                }
            }
        }
        return n5
    }

    @JvmStatic
    @Throws(GlUtil.GlException::class)
    fun checkGlError() {
        var i = 0
        val stringBuilder = StringBuilder()
        // glGetError reports one error per call until it returns 0, so the loop drains all of them
        // into newline-joined text; i only marks that at least one was found.
        while (true) {
            val n = GLES20.glGetError()
            if (n == 0) {
                break
            }
            if (i != 0) {
                stringBuilder.append('\n')
            }
            val gluErrorString: String? = GLU.gluErrorString(n)
            val string: CharSequence = gluErrorString ?: HexFormatter.appendHex(n, StringBuilder("error code: 0x"))
            stringBuilder.append("glError: ").append(string)
            i = 1
        }
        if (i != 0) {
            throw GlUtil.GlException(stringBuilder.toString())
        }
    }

    @JvmStatic
    @Throws(GlUtil.GlException::class)
    fun checkGlCondition(str: String, z: Boolean) {
        if (!z) {
            throw GlUtil.GlException(str)
        }
    }

    @JvmStatic
    fun getProvider(context: Context): CacheHandle {
        val component: h4_2 =
            synchronized(NumberArrayUtil::class.java) {
                if (instance == null) {
                    val builder = ServiceBuilder(0)
                    val contextProvider = AppContextProvider(context.applicationContext ?: context, 3)
                    builder.contextProvider = contextProvider
                    instance = h4_2(contextProvider)
                }
                instance!!
            }
        return (component.h as ServiceProvider).get() as CacheHandle
    }

    @JvmStatic
    fun divideRounded(dividend: Long, divisor: Long, mode: RoundingMode): Long {
        var d = dividend / divisor
        // d2 is the remainder and carries the dividend's sign; when it is 0 the truncated quotient
        // is already exact.
        val d2 = dividend - divisor * d
        if (d2 == 0L) {
            return d
        }
        // -1 if the operands' signs differ, else 1
        val sign = (dividend xor divisor shr 63).toInt() or 1
        val abs = Math.abs(d2)

        var increment = 0
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                // d2 is nonzero here, so UNNECESSARY always throws.
                increment = if (d2 == 0L) 0 else 1
                if (increment != 0) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
            }
            RoundingMode.DOWN -> increment = 0
            RoundingMode.UP -> increment = 1
            // Truncation moves toward zero, so FLOOR steps only when the exact quotient is
            // negative: -7/2 gives d=-3, sign=-1 and returns -4.
            RoundingMode.FLOOR -> increment = if (sign < 0) 1 else 0
            RoundingMode.CEILING -> increment = if (sign > 0) 1 else 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                // Compares the remainder with the distance to the next multiple, so zero means an
                // exact half. For 7/2 this is 1-(2-1)=0, and HALF_EVEN rounds odd d=3 up to 4. For
                // 5/2, even d=2 is kept.
                val difference = abs - (Math.abs(divisor) - abs)
                increment = if (difference == 0L) {
                    if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (d and 1L != 0L))) 1 else 0
                } else if (difference > 0) {
                    1
                } else {
                    0
                }
            }
            else -> throw AssertionError()
        }
        if (increment != 0) {
            d += sign.toLong()
        }
        return d
    }


    @JvmStatic
    fun gcd(n: Long, n2: Long): Long {
        Checks.checkNonNegative(n, "a")
        Checks.checkNonNegative(n2, "b")
        if (n == 0L) {
            return n2
        }
        if (n2 == 0L) {
            return n
        }
        // Binary GCD on the odd parts, then restore the common power of two
        val numberOfTrailingZeros = java.lang.Long.numberOfTrailingZeros(n)
        val n3 = n shr numberOfTrailingZeros
        val n4 = java.lang.Long.numberOfTrailingZeros(n2)
        var n5: Long = n3
        var n6 = n2 shr n4
        // n7 shr 63 and n7 equals n7 when negative and 0 otherwise. Each pass thus keeps the
        // smaller odd value in n6 and sets n5 to the absolute difference with its factors of two
        // removed. gcd(12,18): odd parts 3 and 9, one pass leaves 3, and shifting left by min(2,1)
        // gives 6.
        while (n5 != n6) {
            val n7 = n5 - n6
            val n8 = n7 shr 63 and n7
            val n9 = n7 - n8 - n8
            n6 += n8
            n5 = n9 shr java.lang.Long.numberOfTrailingZeros(n9)
        }
        return n5 shl Math.min(numberOfTrailingZeros, n4)
    }

    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a) +
                java.lang.Long.numberOfLeadingZeros(a.inv())
        val totalLeadingZeros = leadingZerosA +
                java.lang.Long.numberOfLeadingZeros(b) +
                java.lang.Long.numberOfLeadingZeros(b.inv())

        // Leading-zero counts of each value and its complement measure its significant bits, and a
        // total above 65 means the product fits. For 3 and 5 the total is 62+61=123, so 15 is
        // returned. For 2^32 times itself it is 31+31=62, below 64, so MAX_VALUE is returned.
        return if (totalLeadingZeros > 65) {
            // No overflow
            a * b
        } else {
            // Adding the sign bit of a xor b wraps MAX_VALUE to MIN_VALUE when the signs differ.
            val saturated = Long.MAX_VALUE + ((a xor b) ushr 63)

            val overflow = totalLeadingZeros < 64 ||
                    (b == Long.MIN_VALUE && a < 0)

            if (overflow) {
                saturated
            } else {
                val result = a * b
                if (a != 0L && result / a != b) {
                    saturated
                } else {
                    result
                }
            }
        }
    }

    @JvmStatic
    fun getResourceIdFromAttr(context: Context, resourceId: Int): Int {
        val items = context.obtainStyledAttributes(
            android.R.style.Animation_Activity,
            intArrayOf(resourceId)
        )
        val resourceIdResult = items.getResourceId(0, -1)
        items.recycle()
        return resourceIdResult
    }

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var i = 0
                var array = arrayOfNulls<Any?>(size)
                while (true) {
                    array[i++] = iterator.next()
                    if (i >= array.size) {
                        if (!iterator.hasNext())
                            return array
                        // Grows by about half. If that no longer exceeds i, the length is capped
                        // at 2147483645, and an array already that long throws OutOfMemoryError.
                        var max = ((i * 3) + 1).ushr(1)
                        if (max <= i) {
                            max = 2147483645
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        array = array.copyOf(max)
                    } else if (!iterator.hasNext()) {
                        return array.copyOf(i)
                    }
                }
            }
        }
        return EMPTY_OBJECT_ARRAY
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var i = 0
                var a: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                    array::class.java.componentType,
                    size
                ) as Array<Any?>
                while (true) {
                    a[i++] = iterator.next()
                    if (i >= a.size) {
                        if (!iterator.hasNext())
                            return a
                        var max = ((i * 3) + 1).ushr(1)
                        if (max <= i) {
                            max = 2147483645
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        a = a.copyOf(max)
                    } else if (!iterator.hasNext()) {
                        // Only the caller's array gets the null marker; an allocated or grown
                        // array is trimmed to i instead.
                        return if (a === array) a.also { it[i] = null } else a.copyOf(i)
                    }
                }
            }
            // Size was positive but the iterator yielded nothing, so the caller's array comes back
            // with a null first slot.
            if (array.isNotEmpty()) array[0] = null
        }
        return array
    }

}
