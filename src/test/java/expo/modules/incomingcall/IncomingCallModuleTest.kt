/*
 * Checks the JavaScript-facing "cancel" function of IncomingCallModule. With a React context it
 * removes a shown call notification and blocks later shows of that id. Without one it does
 * nothing. callCancel acts as the host: it builds the definition and calls the function by name.
 */
package expo.modules.incomingcall

import android.app.NotificationManager
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncomingCallModuleTest {
  private val app = RuntimeEnvironment.getApplication()
  private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

  // Expo's host part: create the module, hand it its context, and call a function by name.
  private fun callCancel(reactContext: android.content.Context?, callId: Int) {
    val definition = IncomingCallModule().apply { appContext = AppContext(reactContext) }.definition()
    assertEquals("IncomingCall", definition.name)
    // getValue throws if no "cancel" was declared, and the one-element list becomes the function's
    // single argument.
    definition.functions.getValue("cancel")(listOf(callId))
  }

  @Test
  fun cancelFromJavaScriptRemovesCallAndDropsLaterShow() {
    IncomingCallNotifications.show(app, 20, emptyMap())
    callCancel(app, 20)

    assertNull(notifications.getNotification("young-incoming-call", 20))
    // A show after cancel stays hidden, so cancel must also record the id as handled.
    IncomingCallNotifications.show(app, 20, emptyMap())
    assertNull(notifications.getNotification("young-incoming-call", 20))
  }

  @Test
  fun cancelWithoutReactContextDoesNothing() {
    IncomingCallNotifications.show(app, 21, emptyMap())
    callCancel(null, 21)

    // With a null context, the notification shown before the call is still present.
    assertNotNull(notifications.getNotification("young-incoming-call", 21))
  }
}
