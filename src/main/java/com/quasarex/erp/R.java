package com.quasarex.erp;

public final class R {

  private R() {}

  public static final class color {
    public static int colorPrimary = 2131099699;

    public static int colorPrimaryDark = 2131099700;

    public static int iconBackground = 2131099768;

    public static int notification_icon_color = 2131100244;

    public static int splashscreen_background = 2131100261;

    private color() {}
  }

  public static final class drawable {
    public static int assets_icon = 2131230805;

    public static int ic_launcher_background = 2131230937;

    public static int node_modules_exporouter_assets_error = 2131230978;

    public static int node_modules_exporouter_assets_file = 2131230979;

    public static int node_modules_exporouter_assets_forward = 2131230980;

    public static int node_modules_exporouter_assets_pkg = 2131230981;

    public static int node_modules_exporouter_assets_sitemap = 2131230982;

    public static int node_modules_exporouter_assets_unmatched = 2131230983;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131230984;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131230985;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131230986;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131230987;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131230988;

    public static int notification_icon = 2131230996;

    public static int rn_edit_text_material = 2131231007;

    public static int splashscreen_logo = 2131231009;

    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 2131427383;

    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class raw {
    public static int assets_sounds_ringback = 2131820544;

    public static int assets_sounds_ringtone = 2131820545;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131886109;

    public static int expo_splash_screen_resize_mode = 2131886240;

    public static int expo_splash_screen_status_bar_translucent = 2131886241;

    public static int gcm_defaultSenderId = 2131886258;

    public static int google_api_key = 2131886262;

    public static int google_app_id = 2131886263;

    public static int google_crash_reporting_api_key = 2131886264;

    public static int google_storage_bucket = 2131886265;

    public static int project_id = 2131886369;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951626;

    public static int ResetEditText = 2131951972;

    public static int Theme_App_SplashScreen = 2131952179;

    private style() {}
  }
}
