/*
 * Checks under Robolectric that MainActivity is the launcher and call-link target, registers the
 * splash screen before the base onCreate, wraps its React delegate, and handles Back by Android
 * version. Each test runs a full activity lifecycle with Robolectric.buildActivity().setup() and
 * reads the content view, whose first child is a TextView holding the loaded component's name. The
 * Back test changes the process-wide SDK_INT, so it restores the old value in finally before other
 * tests run.
 */
package com.quasarex.erp

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun launcherStartsMainWithSplashScreenRegisteredFirst() {
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, launch.component!!.className)
    // The base onCreate tells the lifecycle callbacks; by then the splash screen must be registered.
    val seenAtBaseCreate = mutableListOf<Any?>()
    // A dynamic proxy implements every lifecycle callback. Only onActivityCreated records
    // anything, and the null it returns suits the void methods. It records whether the splash
    // screen already holds this activity, then the saved state the base onCreate received.
    app.registerActivityLifecycleCallbacks(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Application.ActivityLifecycleCallbacks::class.java)) { _, method, args ->
      if (method.name == "onActivityCreated") seenAtBaseCreate.addAll(listOf(SplashScreenManager.registeredActivity === args[0], args[1]))
      null
    } as Application.ActivityLifecycleCallbacks)

    val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup(android.os.Bundle()).get()

    // setup was given a non-null Bundle, yet null is expected as the saved state, so the activity
    // must pass null to the base onCreate. Exactly two entries also mean onActivityCreated fired
    // once.
    assertEquals(listOf(true, null), seenAtBaseCreate)
    assertTrue(activity.reactActivityDelegate is ReactActivityDelegateWrapper)
    assertEquals("main", activity.reactActivityDelegate.mainComponentName)
    assertEquals("main", (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
  }

  @Test
  fun backOnAndroid11MovesTaskToBackAndFallsBackOnlyWhenItCannot() {
    val sdk = Build.VERSION.SDK_INT
    // Forcing SDK_INT to R makes the activity take its Android 11 Back path.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      val root = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      shadowOf(root).setIsTaskRoot(true)
      root.onBackPressed()
      // As task root, Back moves the task behind others instead of finishing, so the activity
      // stays alive.
      assertTrue(shadowOf(root).isTaskMovedToBack)
      assertFalse(root.isFinishing)

      val notRoot = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      shadowOf(notRoot).setIsTaskRoot(false)
      notRoot.onBackPressed()
      // Not being task root, the activity reaches the default Back, which finishes it.
      assertTrue(notRoot.isFinishing)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
  }

  @Test
  fun backOnNewerAndroidRunsDefaultBack() {
    // SDK_INT keeps the runner's configured value here, so even a task root is expected to finish.
    val root = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(root).setIsTaskRoot(true)
    root.onBackPressed()
    assertFalse(shadowOf(root).isTaskMovedToBack)
    assertTrue(root.isFinishing)
  }

  @Test
  fun callActionLinkOpensMainActivity() {
    // setPackage limits resolution to this app, so resolveActivity tests the manifest's filter for
    // this scheme.
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("young-erp://call-action?id=7&action=accept")).setPackage(app.packageName)
    assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
    assertEquals("main", (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
  }
}
