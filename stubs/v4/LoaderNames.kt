// More renamed names the tree uses for the Glide loader types of ModelLoaders.kt (library internals).
package v4

typealias ModelLoader = Loader<*, *>

typealias MultiModelLoaderFactory = LoaderRegistry

typealias UriDelegatingLoader = UriLoader

interface ModelLoaderFactory {
    fun h(factory: MultiModelLoaderFactory?): ModelLoader

    fun q()
}

interface FileOpener

class FileModelLoader(delegate: g4.Delegate, kind: Int) : Loader<Any?, Any?>
