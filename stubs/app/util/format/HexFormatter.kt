// Stand-in for a renamed hex formatting helper (library internal).
package app.util.format

object HexFormatter {
    @JvmStatic
    fun appendHex(value: Int, builder: StringBuilder): CharSequence = builder.append(Integer.toHexString(value))
}
