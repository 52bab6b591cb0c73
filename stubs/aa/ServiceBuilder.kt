// Stand-in for a renamed Glide loader factory wrapper (library internal).
package aa

class ServiceBuilder(@JvmField val owner: Any, @JvmField val kind: Int)
