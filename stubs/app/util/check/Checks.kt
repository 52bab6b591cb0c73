// Stand-in for a renamed Guava MathPreconditions (library internal).
package app.util.check

object Checks {
    @JvmStatic
    fun checkNonNegative(value: Long, role: String): Long {
        require(value >= 0) { "$role ($value) must be >= 0" }
        return value
    }
}
