/*
 * Decrypts a Base64 string with AES in CBC mode and PKCS5 padding, using the class's fixed key and
 * IV, and returns the plaintext decoded as UTF-8.
 */
package booty.butt.workout.female.fitness.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
    private static String KEY = "REPLACE_WITH_KEY";
    private static String IV = "5481649756531687";

    /**
     * The key's ASCII bytes must number 16, 24 or 32 and the IV 16, or init throws; bad Base64, a
     * wrong key or broken padding reaches the caller as an exception.
     */
    public static String decrypt(String ciphertext) throws Exception {
        byte[] raw = KEY.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(IV.getBytes()));
        byte[] encrypted = Base64.decode(ciphertext, Base64.DEFAULT);
        byte[] original = cipher.doFinal(encrypted);

        return new String(original, "utf-8");
    }
}
