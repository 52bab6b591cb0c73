// Stand-in for protobuf's Internal.EnumLite and Internal.EnumLiteMap (library, not served here).
package com.google.protobuf

class Internal private constructor() {
    interface EnumLite

    interface EnumLiteMap {
        fun findValueByNumber(number: Int): EnumLite?
    }
}
