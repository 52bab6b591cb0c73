// Stand-in for a renamed value-range / pool interface (library internal).
package a4

import j4.Pool

interface ProgressRange {
    fun isSupported(f: Float): Boolean
    fun isLowerThan(path: Float): Boolean
    fun getZero(): Float
    fun getOne(): Float
    fun isEmpty(): Boolean
    fun noop()
    fun getDefaultPool(): Pool
}
