/*
 * Stand-in for Expo's SplashScreenManager (Expo is not served): it only takes the registration.
 */
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  var registeredActivity: Activity? = null
    private set

  fun registerOnActivity(activity: Activity) {
    registeredActivity = activity
  }
}
