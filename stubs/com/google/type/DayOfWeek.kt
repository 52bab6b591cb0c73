// Stand-in for the common-protos enum google.type.DayOfWeek (not served here).
package com.google.type

import com.google.protobuf.Internal.EnumLite

enum class DayOfWeek(private val value: Int) : EnumLite {
    DAY_OF_WEEK_UNSPECIFIED(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6), SUNDAY(7);

    companion object {
        fun forNumber(number: Int): DayOfWeek? = entries.firstOrNull { it.value == number }
    }
}
