// Stand-in for the publisher's cipher: passes data through, decodes nothing.
package com.talnora.core.cipher;

public class EfunCipher {

    public static String decryptEfunData(String data) {
        return data;
    }
}
