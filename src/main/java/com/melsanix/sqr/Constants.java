package com.melsanix.sqr;

/**
 * Contants class contain all required objects in the application that will be
 * used in application
 *
 */
public class Constants {

    /**
     * Time interval for splash screen
     */
    public static final Long SPLASH_DELAY = 1500L;

    /**
     * Fonts used in the application
     */

    public static String FONT_ROBOTOSLAB_LIGHT = "fonts/RobotoSlab_Light.ttf";
    public static String FONT_ROBOTOSLAB_BOLD = "fonts/RobotoSlab_Bold.ttf";
    /**
     * These paths are relative to the assets folder, since callers load them with
     * Typeface.createFromAsset. This one is used for bookmark titles and landing-page buttons.
     */
    public static String FONT_ROBOTOSLAB_REGULAR = "fonts/RobotoSlab_Regular.ttf";


    /**
     * Shared preference key
     */
    public static String KEY_SHARED_PREF = "DropBoxSyncFlag";

    /**
     * App Key
     */
    public static String APP_KEY = "YOUR_APP_KEY";

    /**
     * Exception log file name
     */
    public static String EXCEPTION_FILE_NAME = "StylusExceptionLog.txt";

}
