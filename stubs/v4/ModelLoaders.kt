// Stand-ins for renamed Glide ModelLoader / ModelLoaderFactory / registry types (library internals).
package v4

import java.io.File
import java.io.InputStream

// A model loader.
interface GlideModelLoader

interface Loader<A, B>

interface ModelRegistry {
    fun lookup(model: Class<*>, data: Class<*>): GlideModelLoader
}

interface LoaderRegistry {
    fun build(model: Class<*>, data: Class<*>): Loader<*, *>
}

interface GlideModelLoaderFactory {
    fun createModelLoader(registry: ModelRegistry): GlideModelLoader
}

interface LoaderFactory {
    fun createLoader(registry: LoaderRegistry): Loader<Any?, *>
}

interface FileStreamOpener {
    fun openFile(file: File): Any

    fun closeResource(resource: Any)

    fun getInputType(): Class<InputStream>
}

class StreamSource

class StreamModelLoader(wrapped: GlideModelLoader) : GlideModelLoader

class StreamLoaderFactory(wrapped: GlideModelLoader, kind: Int) : GlideModelLoader

class ResourceDecoder(kind: Int) : GlideModelLoader

class UriLoader(wrapped: Loader<*, *>, kind: Int) : Loader<Any?, Any?>

class BuilderLoader(builder: aa.ServiceBuilder, kind: Int) : Loader<Any?, Any?>
