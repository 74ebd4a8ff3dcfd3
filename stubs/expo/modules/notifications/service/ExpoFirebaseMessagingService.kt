/*
 * Stand-in for expo-notifications' ExpoFirebaseMessagingService (Expo is not served): it extends
 * the real FirebaseMessagingService, and its onMessageReceived stands in for Expo's push handling
 * by logging the message it was handed.
 */
package expo.modules.notifications.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class ExpoFirebaseMessagingService : FirebaseMessagingService() {
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Log.i("ExpoFirebaseMessagingService", "onMessageReceived: ${remoteMessage.data}")
  }
}
