// Stand-in for a renamed DI provider (library internal).
package app.provider

interface ServiceProvider {
    fun get(): Any
}
