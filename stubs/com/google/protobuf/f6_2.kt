// Stand-in for a renamed protobuf Internal.EnumLiteMap (library internal).
package com.google.protobuf

interface f6_2 {
    fun findValueByNumber(number: Int): e6_2?
}
