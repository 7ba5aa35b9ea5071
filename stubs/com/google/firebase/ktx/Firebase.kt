// Stand-in for Firebase (needs Google's servers, not reached from these machines): the entry point of
// the Kotlin extensions (Firebase.analytics).
package com.google.firebase.ktx

object Firebase
