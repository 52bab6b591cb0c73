// Stand-in for a renamed Navigation NavControllerViewModel (library internal).
package androidx.navigation;

public class r implements n0_2 {
}
