package expo.modules.incomingcall

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Collections

/**
 * Hiển thị và huỷ thông báo cuộc gọi đến.
 */
object IncomingCallNotifications {
  private const val TAG = "young-incoming-call"
  private const val RING_CHANNEL = "incoming_calls_ring"
  private const val QUIET_CHANNEL = "incoming_calls_quiet"
  private const val BRAND_BLUE = 0xFF3563AC.toInt()
  private const val RING_TIMEOUT_MS = 45_000L

  /**
   * Ids passed to cancel; entries are never removed. It is synchronized because show and cancel
   * can be reached from the messaging service and from the JavaScript module.
   */
  private val handled = Collections.synchronizedSet(mutableSetOf<Int>())

  fun show(context: Context, callId: Int, data: Map<String, String>) {
    if (handled.contains(callId)) return

    val foreground = isForeground()
    createChannels(context)

    // A blank caller falls back to title, and a missing title to the default. For example, caller
    // "  " and title "An" give "An". A blank title is kept as is.
    val caller = data["caller"]?.takeIf { it.isNotBlank() } ?: data["title"] ?: "Đồng nghiệp"
    val text = data["message"] ?: "Cuộc gọi đến"
    val callType = data["call_type"] ?: "audio"
    val openIntent = action(context, callId, "open", caller, callType)
    // getIdentifier returns 0 when no such drawable exists, so the app icon is used instead.
    val iconId = context.resources.getIdentifier("notification_icon", "drawable", context.packageName)
      .takeIf { it != 0 } ?: context.applicationInfo.icon
    // In the foreground the silent channel is used; in the background the ringing channel is used,
    // made insistent below.
    val channelId = if (foreground) QUIET_CHANNEL else RING_CHANNEL

    val notification = NotificationCompat.Builder(context, channelId)
      .setSmallIcon(iconId)
      .setColor(BRAND_BLUE)
      .setContentTitle(caller)
      .setContentText(text)
      .setCategory(NotificationCompat.CATEGORY_CALL)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setOngoing(true)
      .setAutoCancel(true)
      .setTimeoutAfter(RING_TIMEOUT_MS)
      .setContentIntent(openIntent)
      .setFullScreenIntent(openIntent, true)
      .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Từ chối", action(context, callId, "decline", caller, callType))
      .addAction(android.R.drawable.ic_menu_call, "Nghe máy", action(context, callId, "accept", caller, callType))
      .build()
      .also {
        // FLAG_INSISTENT repeats the channel sound until the notification is cancelled or the 45 s
        // timeout removes it.
        if (!foreground) it.flags = it.flags or Notification.FLAG_INSISTENT
      }

    try {
      // Without notification permission, notify throws SecurityException; the call is only logged
      // and no notification appears.
      synchronized(handled) {
        if (!handled.contains(callId)) NotificationManagerCompat.from(context).notify(TAG, callId, notification)
      }
    } catch (error: SecurityException) {
      Log.w(TAG, "Chưa được cấp quyền thông báo", error)
    }
  }

  /**
   * The id is recorded before the cancel, so a show for the same call that arrives later is
   * dropped.
   */
  fun cancel(context: Context, callId: Int) {
    synchronized(handled) {
      handled.add(callId)
      NotificationManagerCompat.from(context).cancel(TAG, callId)
    }
  }

  private fun action(
    context: Context,
    callId: Int,
    callAction: String,
    caller: String?,
    callType: String?,
  ): PendingIntent {
    val uri = Uri.Builder()
      .scheme("young-erp")
      .authority("call-action")
      .appendQueryParameter("id", callId.toString())
      .appendQueryParameter("action", callAction)
      .appendQueryParameter("initiator", caller)
      .appendQueryParameter("callType", callType)
      .build()
    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Each action gets its own request code, so FLAG_UPDATE_CURRENT does not overwrite a sibling
    // intent. For example, call 7 gives open 70, accept 71 and decline 72.
    val requestCode = callId * 10 + when (callAction) {
      "accept" -> 1
      "decline" -> 2
      else -> 0
    }
    return PendingIntent.getActivity(
      context,
      requestCode,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }

  private fun createChannels(context: Context) {
    // Channels exist only from API 26. Re-creating an existing channel does not change the sound
    // or vibration it was first created with.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val ring = NotificationChannel(RING_CHANNEL, "Cuộc gọi đến", NotificationManager.IMPORTANCE_HIGH).apply {
      setSound(
        Uri.parse("android.resource://${context.packageName}/${R.raw.young_call_ringtone}"),
        AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build(),
      )
      enableVibration(true)
      // Starts at once, vibrates 600 ms, pauses 300 ms, then vibrates 600 ms.
      vibrationPattern = longArrayOf(0, 600, 300, 600)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
    val quiet = NotificationChannel(QUIET_CHANNEL, "Cuộc gọi đến khi đang mở app", NotificationManager.IMPORTANCE_HIGH).apply {
      setSound(null, null)
      enableVibration(false)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
    manager.createNotificationChannels(listOf(ring, quiet))
  }

  private fun isForeground(): Boolean {
    val processInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(processInfo)
    // Only IMPORTANCE_FOREGROUND counts, so any lower importance is treated as background and
    // rings.
    return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
  }
}
