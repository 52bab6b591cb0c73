// Stand-ins for renamed savedstate owner / registry controller (library internals).
package androidx.savedstate

interface e_2

class d_2(owner: e_2)
