/*
 * Declares two getters, one returning an Object and one an a1_2.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.a1_2;

public interface SourceInfoHolder {
    Object a();

    a1_2 b();
}
