/*
 * Stand-in for Expo's AppContext (Expo is not served): it carries the React context, null when
 * there is none.
 */
package expo.modules.kotlin

import android.content.Context

class AppContext(val reactContext: Context?)
