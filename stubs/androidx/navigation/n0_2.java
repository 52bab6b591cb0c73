// Stand-in for a renamed Navigation NavViewModelStoreProvider (library internal).
package androidx.navigation;

public interface n0_2 {
}
