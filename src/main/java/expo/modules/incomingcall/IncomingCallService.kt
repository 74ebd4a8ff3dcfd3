/*
 * Handles Firebase call pushes that carry a numeric target_id: an "incoming" event shows the
 * notification and returns, and any other event cancels it. Cancelled events and every other
 * message then pass on to Expo's push handling.
 */
package expo.modules.incomingcall

import com.google.firebase.messaging.RemoteMessage
import expo.modules.notifications.service.ExpoFirebaseMessagingService

/**
 * Nhận push cuộc gọi từ Firebase và hiển thị hoặc huỷ thông báo cuộc gọi đến.
 */
class IncomingCallService : ExpoFirebaseMessagingService() {
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val data = remoteMessage.data
    if (data["target_type"] == "call") {
      val callId = data["target_id"]?.toIntOrNull()
      if (callId != null) {
        if (data["call_event"] == "incoming") {
          IncomingCallNotifications.show(applicationContext, callId, data)
          return
        }
        IncomingCallNotifications.cancel(applicationContext, callId)
      }
    }

    // Các thông báo còn lại vẫn đi qua xử lý push có sẵn của Expo.
    super.onMessageReceived(remoteMessage)
  }
}
