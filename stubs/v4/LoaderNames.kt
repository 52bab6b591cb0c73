// More renamed names the tree uses for the Glide loader types of ModelLoaders.kt (library internals).
package v4

typealias ModelLoader = Loader<*, *>

typealias MultiModelLoaderFactory = LoaderRegistry

typealias UriDelegatingLoader = UriLoader

interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory?): ModelLoader

    fun teardown()
}

interface FileOpener

class FileModelLoader(delegate: g4.Delegate, kind: Int) : Loader<Any?, Any?>
