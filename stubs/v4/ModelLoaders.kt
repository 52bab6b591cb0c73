// Stand-ins for renamed Glide ModelLoader / ModelLoaderFactory / registry types (library internals).
package v4

import java.io.File
import java.io.InputStream

// A model loader.
interface SavedNavigationAction

interface Loader<A, B>

interface ModelRegistry {
    fun lookup(model: Class<*>, data: Class<*>): SavedNavigationAction
}

interface LoaderRegistry {
    fun build(model: Class<*>, data: Class<*>): Loader<*, *>
}

interface FallbackCallback {
    fun createModelLoader(registry: ModelRegistry): SavedNavigationAction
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

class StreamModelLoader(wrapped: SavedNavigationAction) : SavedNavigationAction

class StreamLoaderFactory(wrapped: SavedNavigationAction, kind: Int) : SavedNavigationAction

class ResourceDecoder(kind: Int) : SavedNavigationAction

class UriLoader(wrapped: Loader<*, *>, kind: Int) : Loader<Any?, Any?>

class BuilderLoader(builder: aa.ServiceBuilder, kind: Int) : Loader<Any?, Any?>
