// Stand-in for com.qy.encrypt.Decryptor2 (the shared-link parameter encoding), which no registry
// serves. The maker's algorithm is unknown and is not rebuilt here: this is a plain reversible
// encoding shared with the content server in stubs/, not the maker's. encrypt XORs the UTF-8 bytes
// with the key's chars in turn and writes URL-safe Base64 without padding; decrypt reverses it.
package com.qy.encrypt;

import java.nio.charset.Charset;
import android.util.Base64;

public class Decryptor2 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final char[] key;

    public Decryptor2(char[] key) {
        this.key = key.clone();
    }

    public String encrypt(String text) {
        return Base64.encodeToString(xor(text.getBytes(UTF8)), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Text that is not URL-safe Base64 throws IllegalArgumentException. */
    public String decrypt(String encoded) {
        return new String(xor(Base64.decode(encoded.trim(), Base64.URL_SAFE)), UTF8);
    }

    private byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
