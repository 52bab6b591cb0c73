// Stand-ins for renamed Glide encoder types (library internals).
package r4

import com.bumptech.glide.load.EncodeStrategy
import java.io.File

class EncodeOptions

interface Encoder {
    fun encodeToFile(t: Any, file: File, options: EncodeOptions): Boolean

    fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy
}

interface Transcoder
