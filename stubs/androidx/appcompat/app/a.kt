// Stand-in for a renamed appcompat delegate state holder (library internal).
package androidx.appcompat.app

open class a {
    open fun m() {}
}
