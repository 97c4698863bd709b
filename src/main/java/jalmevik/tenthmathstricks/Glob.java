/*
 * Holds app-wide settings as public static fields: a numeric app ID, the app's display name,
 * several web link strings and a boolean dialog flag, all reassignable because none is final.
 */
package jalmevik.tenthmathstricks;

public class Glob {
    public static int appID = 542;
    public static String app_name = "Class 10 Maths Solution";

    public static String GSM_link = "http://push-service.example/service/storeGCM/example_app";
    public static String app_link = "https://play.google.com/store/apps/details?id=jalmevik.tenthmathstricks&hl=en";

    public static String acc_link = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public static String privacy_link = "http://example-studio.example/";
    public static boolean dialog = false;
}
