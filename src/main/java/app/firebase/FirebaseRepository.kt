/*
 * Fetches the Firebase Cloud Messaging registration token by suspending on its task, and returns
 * null when that fails.
 */
package app.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirebaseRepository constructor(
    private val firebaseMessaging: FirebaseMessaging
) {
    suspend fun requestToken(): String? {
        return try {
            firebaseMessaging.token.await()
        } catch (exception: Exception) {
            // The failure is reported to Crashlytics before being swallowed.
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
    }
}
