/*
 * Connectivity checks through ConnectivityManager, plus a lookup of the device's public IPv4
 * address. isNetworkConnected and isWifiConnected inspect only the mobile and Wi-Fi network types
 * and return false for a null context. getNetIp does blocking HTTP I/O through HttpURLConnection,
 * so on Android it has to run off the main thread. It returns an empty string when no address is
 * found.
 */
package com.alnelin.movie.util;

import com.alnelin.movie.ServerUrls;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alnelin.ErrorReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtils {

    /**
     * 获取网络连接状态
     *
     * @param context 上下文
     * @return 有效true
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A network that is still connecting counts as connected; other network types are not
            // inspected, so a device on only those reports false.
            NetworkInfo gprs = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            result = (gprs != null && gprs.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        }
        return result;
    }

    /**
     * WIFI网络是否连接
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            result = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return result;
    }

    /**
     * 获取互联网IP
     */
    public static String getNetIp() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String netIp = "";
        try {
            // Requests the cityjson path under ServerUrls.apiUrl and returns the first dotted IPv4
            // address found anywhere in the body, or "" for a non-200 status, no match or an I/O
            // failure.
            URL url = new URL(ServerUrls.apiUrl + "cityjson?ie=utf-8");
            connection = (HttpURLConnection) url.openConnection();

            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                String line = null;
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                // Each octet alternative matches 250-255, 200-249, 100-199 or 0-99 without a
                // leading zero, and find() locates the address inside surrounding text such as
                // JSON.
                String regex = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(sb.toString());
                if (m.find()) {
                    netIp = m.group();
                }
            }
        } catch (MalformedURLException e) {
            ErrorReporter.report(e);
        } catch (IOException e) {
            ErrorReporter.report(e);
        } finally {
            // The broad catch also absorbs the NullPointerException from disconnect when the URL
            // failed before any connection was opened.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                connection.disconnect();
            } catch (IOException e) {
                ErrorReporter.report(e);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        // Logs the result at error priority under the "getNetIp" tag, including when it is empty.
        Log.e("getNetIp", netIp);
        return netIp;
    }
}
