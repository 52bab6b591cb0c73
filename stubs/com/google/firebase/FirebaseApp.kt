// Stand-in for FirebaseApp (not served here): no app is set up.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        fun initializeApp(context: Context): FirebaseApp? = null
    }
}
