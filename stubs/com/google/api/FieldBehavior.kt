// Stand-in for the common-protos enum google.api.FieldBehavior (not served here).
package com.google.api

import com.google.protobuf.Internal.EnumLite

enum class FieldBehavior(private val value: Int) : EnumLite {
    FIELD_BEHAVIOR_UNSPECIFIED(0), OPTIONAL(1), REQUIRED(2), OUTPUT_ONLY(3), INPUT_ONLY(4), IMMUTABLE(5),
    UNORDERED_LIST(6), NON_EMPTY_DEFAULT(7), IDENTIFIER(8);

    companion object {
        fun forNumber(number: Int): FieldBehavior? = entries.firstOrNull { it.value == number }
    }
}
