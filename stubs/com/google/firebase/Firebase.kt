// Stand-in for the Firebase KTX entry object (Firebase is not served here); services hang off it as extensions.
package com.google.firebase

object Firebase
