/*
 * Encrypts and decrypts text with AES under a key built from a password, passing ciphertext around
 * as Base64 text. The public methods turn strings into bytes, derive a 16-byte key, call the
 * private byte-array cipher helpers and convert the result back. decrypt only recovers text that
 * encrypt produced with the same password.
 */
package com.game.sh_crew.pocketrogue.core;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static String decrypt(String plainPassword, String messageEncrypted) throws Exception {
        // Passwords and text are turned into bytes with the platform default charset, so both
        // directions must use the same charset for text to round-trip.
        byte[] raw = getRawKey(plainPassword.getBytes());
        byte[] bytesRaw = Base64.decode(messageEncrypted.getBytes(), Base64.DEFAULT);
        byte[] valueDecrypted = decrypt(raw, bytesRaw);
        return new String(valueDecrypted);
    }

    public static String encrypt(String plainPassword, String plainText) throws Exception {
        byte[] raw = getRawKey(plainPassword.getBytes());
        byte[] bytesRaw = encrypt(raw, plainText.getBytes());
        return Base64.encodeToString(bytesRaw, Base64.DEFAULT);
    }


    private static byte[] getRawKey(byte[] b) throws Exception {
        byte[] b2 = new byte[16];
        for (int i = 0; i < b2.length; i++) {
            if (i < b.length) {
                b2[i] = b[i];
            } else {
                // Passwords shorter than 16 bytes are padded with the 1-based position, so "abc"
                // gives a, b, c, then 4, 5, … 16; bytes past the 16th are ignored.
                b2[i] = (byte) (i + 1);
            }
        }

        SecretKeySpec skeySpec = new SecretKeySpec(b2, "AES");
        byte[] raw = skeySpec.getEncoded();
        return raw;
    }

    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }
}
