/*
 * Stand-in for React Native's ReactActivity (React Native is not served): it creates its delegate
 * with createReactActivityDelegate() and hands it the activity's start. JavaScript, which would
 * handle Back first, doesn't run here, so Back goes straight to invokeDefaultOnBackPressed().
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private final ReactActivityDelegate mDelegate;

  protected ReactActivity() {
    mDelegate = createReactActivityDelegate();
  }

  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  public ReactActivityDelegate getReactActivityDelegate() {
    return mDelegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDelegate.onCreate(savedInstanceState);
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onBackPressed() {
    invokeDefaultOnBackPressed();
  }

  @SuppressWarnings("deprecation")
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
