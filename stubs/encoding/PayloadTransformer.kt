// Stand-in for a renamed datatransport Transformer (library internal).
package encoding

interface PayloadTransformer<T, R> {
    fun apply(input: T): R
}
