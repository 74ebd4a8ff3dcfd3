/*
 * Stand-in for React Native's ReactActivityDelegate (React Native is not served): it loads the
 * component named by getMainComponentName(). The JavaScript can't run here, so loading shows a
 * plain view with that component's name.
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mMainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    loadApp(getMainComponentName());
  }

  protected void loadApp(String appKey) {
    TextView view = new TextView(mActivity);
    view.setText(appKey);
    mActivity.setContentView(view);
  }
}
