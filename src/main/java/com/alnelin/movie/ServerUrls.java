package com.alnelin.movie;

/**
 * Every server URL of the app, all built from one setting: the content server's base URL, read
 * from the system property "content.server" (default: this machine's loopback). setDomain moves
 * every URL to another base.
 */
public class ServerUrls {

    /** The one setting: the content server's base URL. */
    public static final String SERVER = withSlash(System.getProperty("content.server", "http://127.0.0.1:8866/"));

    /** There is one content server, so the backup is the same base. */
    public static String backupDomain = SERVER;

    public static String baseDomain;
    public static String apiUrl;
    public static String apiBaseUrl;
    public static String newsUrl;
    public static String liveUrl;
    public static String countUrl;
    public static String countUrlBackup;
    public static String haoWanUrl;
    public static String helpUrl;
    public static String feedbackUrl;
    public static String disclaimerUrl;
    public static String playUrl;

    static {
        setDomain(SERVER);
    }

    /**
     * Rebuilds every URL under the given base. Remotes made afterwards use the new URLs.
     */
    public static void setDomain(String domain) {
        baseDomain = withSlash(domain);
        apiUrl = baseDomain;
        apiBaseUrl = baseDomain;
        newsUrl = baseDomain + "news/";
        liveUrl = baseDomain + "live/";
        countUrl = baseDomain + "count/";
        countUrlBackup = countUrl;
        haoWanUrl = baseDomain + "h5/haowan.html";
        helpUrl = baseDomain + "h5/help.html";
        feedbackUrl = baseDomain + "h5/feedback.html";
        disclaimerUrl = baseDomain + "h5/disclaimer.html";
        playUrl = baseDomain + "h5/play.html";
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
