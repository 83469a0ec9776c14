// Stand-in for com.qy.encrypt.Decryptor (the content server's response decoder), which no registry
// serves. The maker's encoding is unknown and is not rebuilt here: this is a plain reversible
// encoding shared with the content server in stubs/, not the maker's. A response body is standard
// Base64 of the UTF-8 JSON text; decrypt turns it back into the JSON text.
package com.qy.encrypt;

import java.nio.charset.Charset;
import android.util.Base64;

public class Decryptor {

    /** Null stays null; text that is not Base64 throws IllegalArgumentException. */
    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        return new String(Base64.decode(encoded.trim(), Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
