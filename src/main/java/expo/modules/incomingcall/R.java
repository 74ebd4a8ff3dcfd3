package expo.modules.incomingcall;

public final class R {

  private R() {}

  public static final class raw {
    public static int young_call_ringtone = 2131820547;

    private raw() {}
  }
}
