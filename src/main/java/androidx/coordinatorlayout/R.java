package androidx.coordinatorlayout;

public final class R {

  private R() {}

  public static final class attr {
    public static int coordinatorLayoutStyle = 2130968854;

    public static int keylines = 2130969153;

    public static int layout_anchor = 2130969164;

    public static int layout_anchorGravity = 2130969165;

    public static int layout_behavior = 2130969166;

    public static int layout_dodgeInsetEdges = 2130969211;

    public static int layout_insetEdge = 2130969220;

    public static int layout_keyline = 2130969221;

    public static int statusBarBackground = 2130969514;

    private attr() {}
  }

  public static final class id {
    public static int bottom = 2131361899;

    public static int end = 2131361981;

    public static int left = 2131362110;

    public static int none = 2131362185;

    public static int right = 2131362226;

    public static int start = 2131362292;

    public static int top = 2131362344;

    private id() {}
  }

  public static final class style {
    public static int Widget_Support_CoordinatorLayout = 2131952747;

    private style() {}
  }

  public static final class styleable {
    public static int[] CoordinatorLayout = {
      2130969153,
      2130969514,
    };

    public static int CoordinatorLayout_keylines = 0;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] CoordinatorLayout_Layout = {
      16842931,
      2130969164,
      2130969165,
      2130969166,
      2130969211,
      2130969220,
      2130969221,
    };

    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    private styleable() {}
  }
}
