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

class StreamModelLoader(@JvmField val wrapped: SavedNavigationAction) : SavedNavigationAction

class StreamLoaderFactory(@JvmField val wrapped: SavedNavigationAction, @JvmField val kind: Int) : SavedNavigationAction

class ResourceDecoder(@JvmField val kind: Int) : SavedNavigationAction

class UriLoader(@JvmField val wrapped: Loader<*, *>, @JvmField val kind: Int) : Loader<Any?, Any?>

class BuilderLoader(@JvmField val builder: aa.ServiceBuilder, @JvmField val kind: Int) : Loader<Any?, Any?>
