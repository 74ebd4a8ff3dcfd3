/*
 * Exposes IncomingCall.cancel(callId) to JavaScript, which removes the call notification and marks
 * the id as handled; it returns silently when no React context is available.
 */
package expo.modules.incomingcall

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class IncomingCallModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("IncomingCall")
    Function("cancel") { callId: Int ->
      IncomingCallNotifications.cancel(appContext.reactContext?.applicationContext ?: return@Function, callId)
    }
  }
}
