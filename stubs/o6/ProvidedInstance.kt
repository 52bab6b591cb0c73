// Stand-in for a renamed dagger-provided instance (library internal).
package o6

class ProvidedInstance(kind: Int)
