// Stand-in for a renamed media3 to-Bundle function (library internal): the item's own toBundle().
package androidx.media3.common

import android.os.Bundle
import com.google.common.base.Function

class u_2(kind: Int) : Function<Any, Bundle> {
    override fun apply(input: Any): Bundle = input.javaClass.getMethod("toBundle").invoke(input) as Bundle
}
