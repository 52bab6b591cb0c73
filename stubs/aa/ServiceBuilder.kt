// Stand-in for a renamed Glide loader factory wrapper (library internal).
package aa

class ServiceBuilder(owner: Any, kind: Int)
