// Stand-in for a renamed fragment SpecialEffectsController.Operation (library internal).
package androidx.fragment.app

open class d2_2
