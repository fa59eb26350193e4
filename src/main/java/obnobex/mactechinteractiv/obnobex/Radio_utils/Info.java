package obnobex.mactechinteractiv.obnobex.Radio_utils;

/**
 * All the Configuration Information is available in this class like Radio Name, Radio URL, Email Id and EMail Subject
 */

public class Info {

    /**
     * Fields are static and mutable, so any change is seen app-wide for the rest of the process.
     */
    public static String StationName = "Sample Radio";
    public static String StationURL = "https://stream.example/station/station.m3u";

    /**
     * Empty strings here mean the value is not configured.
     */
    public static String metaDataNoti = "";
    public static String EmailId = "";
    public static String EmailSubject = "";
    public static String GooglePlayURL = "";
    public static String WebviewURL = "";
    public static String MobileNo = "+390000000000";

}
