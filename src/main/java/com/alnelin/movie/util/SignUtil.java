package com.alnelin.movie.util;

import android.util.Base64;

import com.alnelin.ErrorReporter;
import com.qy.encrypt.Decryptor;
import com.qy.encrypt.Decryptor2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Request signs (MD5), file MD5, and the content server's text encodings.
 */
public class SignUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The MD5 of the text's UTF-8 bytes, 32 lowercase hex digits. */
    public static String sign(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return toHex(md5.digest(text.getBytes(UTF8)));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /** The MD5 of the file's content, 32 lowercase hex digits; "" when it cannot be read. */
    public static String fileMd5(File file) {
        InputStream in = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md5.update(buffer, 0, read);
            }
            return toHex(md5.digest());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /** Base64 of the text's UTF-8 bytes (with line breaks). */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF8), Base64.DEFAULT);
    }

    /** Decodes text encoded by the content server; null when it cannot be decoded. */
    public static String decrypt(String text) {
        try {
            return Decryptor.decrypt(text);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /** Decodes text encoded with the given key; null when it cannot be decoded. */
    public static String decrypt(String text, String key) {
        try {
            return new Decryptor2(key.toCharArray()).decrypt(text);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
