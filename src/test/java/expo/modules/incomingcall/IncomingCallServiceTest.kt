/*
 * Feeds data pushes into IncomingCallService and checks which ones become call notifications and
 * which reach the parent onMessageReceived. Those are counted by its log lines. Only target_type
 * "call" with a numeric target_id and call_event "incoming" shows a notification, tagged
 * "young-incoming-call" with the numeric id. Any other event for a call cancels it, marks the id
 * handled so later incoming pushes for it are dropped, and is passed on. Whether the process is in
 * the foreground picks the quiet or the ringing channel.
 */
package expo.modules.incomingcall

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Bundle
import android.os.Process
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class IncomingCallServiceTest {
  private val app = RuntimeEnvironment.getApplication()
  private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
  private val service = Robolectric.setupService(IncomingCallService::class.java)

  // The handled ids outlive a test, so each test uses its own call ids.
  private fun push(vararg data: Pair<String, String>) =
    service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

  private fun incoming(id: String, vararg data: Pair<String, String>) =
    push("target_type" to "call", "target_id" to id, "call_event" to "incoming", *data)

  private fun shown(id: Int) = notifications.getNotification("young-incoming-call", id)

  /**
   * Each message handed to the parent logs one line under this tag, so the count equals messages
   * passed on.
   */
  private fun passedToExpo() = ShadowLog.getLogsForTag("ExpoFirebaseMessagingService").size

  /**
   * Returns the request code and data URI that a PendingIntent was built with.
   */
  private fun link(intent: PendingIntent) = shadowOf(intent).let { it.requestCode to it.savedIntent.data.toString() }

  /**
   * Fakes the process list so that this process reports foreground or service importance.
   */
  private fun setForeground(foreground: Boolean) =
    shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
      pid = Process.myPid()
      importance = if (foreground) RunningAppProcessInfo.IMPORTANCE_FOREGROUND else RunningAppProcessInfo.IMPORTANCE_SERVICE
    }))

  @Test
  fun incomingCallShowsCallNotification() {
    incoming("7", "caller" to "An", "message" to "Gọi thoại", "call_type" to "video")

    val notification = shown(7)!!
    assertEquals("An", notification.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Gọi thoại", notification.extras.getString(Notification.EXTRA_TEXT))
    assertEquals(Notification.CATEGORY_CALL, notification.category)
    assertEquals(45_000L, notification.timeoutAfter)
    assertEquals(com.quasarex.erp.R.drawable.notification_icon, notification.smallIcon.resId)
    assertNotNull(notification.fullScreenIntent)
    val uri = "young-erp://call-action?id=7&action=%s&initiator=An&callType=video"
    // Request codes are id*10 plus an action offset. For id 7 that gives 70 for open, 71 for
    // accept and 72 for decline. Each action uses the same URI with its own action value.
    assertEquals(70 to uri.format("open"), link(notification.contentIntent))
    // Decline is listed first and accept second, so actions[0] is decline.
    assertEquals(listOf("Từ chối", "Nghe máy"), notification.actions.map { it.title })
    assertEquals(72 to uri.format("decline"), link(notification.actions[0].actionIntent))
    assertEquals(71 to uri.format("accept"), link(notification.actions[1].actionIntent))
    assertEquals(app.packageName, shadowOf(notification.contentIntent).savedIntent.`package`)
    // A shown incoming call is not passed to the parent.
    assertEquals(0, passedToExpo())
  }

  @Test
  fun otherCallEventCancelsMarksHandledAndPassesOn() {
    incoming("8")
    push("target_type" to "call", "target_id" to "8", "call_event" to "ended")

    assertNull(shown(8))
    // Only the "ended" push was passed on. The earlier incoming push was consumed.
    assertEquals(1, passedToExpo())
    incoming("8")
    assertNull(shown(8))
  }

  @Test
  fun otherMessagesPassOnUntouched() {
    push("target_type" to "chat", "target_id" to "9", "call_event" to "incoming")
    // The second push has no target_id, so it is not treated as a call either.
    push("target_type" to "call", "call_event" to "incoming")

    assertEquals(0, notifications.size())
    assertEquals(2, passedToExpo())
  }

  @Test
  fun nonNumericTargetIdIsNotACall() {
    // "12a" fails the numeric check, so it is passed on like any other message.
    incoming("12a")

    assertEquals(0, notifications.size())
    assertEquals(1, passedToExpo())
  }

  @Test
  fun foregroundIsQuietAndBackgroundRingsInsistently() {
    setForeground(true)
    incoming("10")
    setForeground(false)
    incoming("11")

    assertEquals("incoming_calls_quiet", shown(10)!!.channelId)
    // The quiet channel lacks FLAG_INSISTENT. The background notification has it, so its sound
    // repeats until the user acts.
    assertEquals(0, shown(10)!!.flags and Notification.FLAG_INSISTENT)
    assertEquals("incoming_calls_ring", shown(11)!!.channelId)
    assertEquals(Notification.FLAG_INSISTENT, shown(11)!!.flags and Notification.FLAG_INSISTENT)
    val manager = app.getSystemService(NotificationManager::class.java)!!
    // The ringing channel plays the bundled raw ringtone, while the quiet channel has no sound.
    assertEquals("android.resource://${app.packageName}/${R.raw.young_call_ringtone}", manager.getNotificationChannel("incoming_calls_ring").sound.toString())
    assertNull(manager.getNotificationChannel("incoming_calls_quiet").sound)
  }

  @Test
  fun blankCallerFallsBackToTitleThenToDefault() {
    // A caller made only of spaces counts as missing, so the title is used. With neither present,
    // both title and text fall back to fixed defaults.
    incoming("13", "caller" to " ", "title" to "Bình")
    incoming("14")

    assertEquals("Bình", shown(13)!!.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Đồng nghiệp", shown(14)!!.extras.getString(Notification.EXTRA_TITLE))
    assertEquals("Cuộc gọi đến", shown(14)!!.extras.getString(Notification.EXTRA_TEXT))
  }
}
