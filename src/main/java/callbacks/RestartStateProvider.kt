/*
 * Supplies saved-state bundles for two callers, picked by constructor. One wraps an action bar
 * object; the other holds a set of class names and registers itself with a SavedStateRegistry.
 * saveState builds a fresh Bundle on every call.
 */
package callbacks

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import java.util.ArrayList

class RestartStateProvider private constructor(
    val kind: Int,
    val target: Any
) : SavedStateRegistry.SavedStateProvider {
    /**
     * Registering inside the constructor makes the provider active as soon as it exists. Its set
     * starts empty.
     */
    constructor(registry: SavedStateRegistry) : this(1, mutableSetOf<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(actionBar: androidx.appcompat.app.a) : this(0, actionBar)

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                // Nothing is written to the bundle here
                (target as androidx.appcompat.app.a).m()
                return bundle
            }

            else -> {
                val bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                val classesToRestore = (target as Set<String>)
                // The set is copied because putStringArrayList takes an ArrayList; an empty set
                // writes an empty list.
                val classNamesList = ArrayList(classesToRestore)
                bundle.putStringArrayList("classes_to_restore", classNamesList)
                return bundle
            }
        }
    }
}
