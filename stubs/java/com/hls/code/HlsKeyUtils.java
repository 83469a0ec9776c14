/*
 * Stand-in for the HLS download library's com.hls.code.HlsKeyUtils, which no registry serves:
 * generateKey turns a string (a playlist URL, a store name) into a key fit for file and
 * preference names, the lowercase hex MD5 of its UTF-8 bytes. Tasks are keyed by their URL's key.
 */
package com.hls.code;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HlsKeyUtils {

    public static String generateKey(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(Charset.forName("UTF-8")));
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                key.append(String.format("%02x", b & 0xff));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
