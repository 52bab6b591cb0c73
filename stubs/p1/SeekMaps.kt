// Stand-ins for renamed media3 SeekMap and SeekMap.Unseekable (library internals).
package p1

interface a0_2 {
    fun getDurationUs(): Long

    fun isSeekable(): Boolean
}

class t_2(private val durationUs: Long) : a0_2 {
    override fun getDurationUs(): Long = durationUs

    override fun isSeekable(): Boolean = false
}
