/*
 * Holds the static settings the media loaders read: the splash title and description, the main
 * activity to open, the fetch timeout, and the vivo app and ad position ids.
 */
package org.garlebex.vms.media;

public class Constants {

    public static String APP_TITLE = "僵尸生存抵抗";
    public static String APP_DESC = "僵尸生存抵抗";
    /**
     * The main activity is loaded with Class.forName, so this must be a fully qualified class
     * name.
     */
    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";

    /**
     * Splash fetch timeout, passed to setFetchTimeout.
     */
    public static int FETCH_TIMEOUT = 5000;

    public static String APP_ID = "YOUR_VIVO_APP_ID";

    /**
     * If this is empty or "0", SplashActivity skips the ad and goes straight to the main activity.
     */
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";

    public static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";

    public static String INTERSTITIAL_POSITION_ID =
            "YOUR_INTERSTITIAL_POSITION_ID";
    public static String INTERSTITIAL_VIDEO_POSITION_ID = "0";

    public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";
    public static String NATIVE_ICON_POSITION_ID = "0";
    public static String NATIVE_EXPRESS_POSITION_ID =
            "YOUR_NATIVE_POSITION_ID";

    public static String VIDEO_POSITION_ID =
            "YOUR_VIDEO_POSITION_ID";

    public static boolean IS_BANNER_LOOP = false;
}
