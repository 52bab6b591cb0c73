// Stand-in for Play services tasks OnSuccessListener (not served here).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
