/*
 * Starts the app as a launcher would, under Robolectric as the Android host, and prints what its
 * screen shows: mvn -q test -Dtest=StartApp
 */
package com.quasarex.erp

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartApp {
  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
    val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    println("${app.getString(R.string.app_name)}: ${activityClass.simpleName} shows component \"${screen.text}\"")
  }
}
