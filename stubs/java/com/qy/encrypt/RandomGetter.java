// Stand-in for com.qy.encrypt.RandomGetter, which no registry serves: get64Bytes1 gives the fixed
// 64-byte key of the shared-link encoding (Decryptor2). This is the stand-in encoding shared with
// the content server in stubs/, not the maker's key; it is no licence key.
package com.qy.encrypt;

import java.nio.charset.Charset;

public class RandomGetter {
    // 64 ASCII characters.
    private static final String LINK_KEY = "stand-in link key shared with the content server in stubs/ #0064";

    public byte[] get64Bytes1() {
        return LINK_KEY.getBytes(Charset.forName("US-ASCII"));
    }
}
