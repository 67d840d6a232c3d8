/*
 * Decrypts a Base64 string with AES in CBC mode and PKCS5 padding, using the key and IV strings'
 * bytes in the platform default charset, and returns the plaintext or null if any step throws.
 */
package com.health.bloodsugar.network.news.aes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static String decrypt(String content, String key, String iv) {
        String decryptedContent = null;

        try {
            byte[] encryptedBytes = Base64.decode(content, Base64.NO_WRAP);

            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            // AES needs a 16, 24 or 32 byte key and CBC a 16 byte IV; other lengths make init
            // throw, ending in null.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            decryptedContent = new String(decryptedBytes);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedContent;
    }
}
