/*
 * Stores a user passcode. setupUIMomentPassword rejects codes shorter than four characters and
 * encrypts the rest with triple DES in CBC mode, under a key built from an MD5 digest. It saves
 * the result as MomentAuth JSON in the auth preferences, caches it in a field and sets a flag in
 * the settings preferences. getDBEncryptedMomentPassword reads that JSON back and returns its
 * password field, or null.
 */
package com.telravia.mobile.repository;

import android.content.SharedPreferences;

import com.telravia.mobile.data.entity.MomentAuth;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PasscodeRepositoryImpl {
    public final SharedPreferences authSharedPreferences;
    public String encryptedMomentPassword = null;
    public final JsonAdapter momentAuthJsonAdapter;
    public final SharedPreferences settingsSharedPreferences;

    public PasscodeRepositoryImpl(SharedPreferences authSharedPreferences, SharedPreferences settingsSharedPreferences, Moshi moshi) {
        this.authSharedPreferences = authSharedPreferences;
        this.settingsSharedPreferences = settingsSharedPreferences;
        this.momentAuthJsonAdapter = moshi.adapter(MomentAuth.class);
    }

    /**
     * With the key and the IV both fixed, equal passwords always give equal output. Any failure is
     * rethrown unchecked through sneakyThrow, including the NullPointerException from a null
     * password.
     */
    public static String encryptPassword(String password) {
        try {
            byte[] bytes = "PASSCODE_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
            byte[] digest = MessageDigest.getInstance("md5").digest(bytes);
            // Expand the 16-byte digest to a 24-byte 3DES key by repeating its first 8 bytes
            byte[] keyBytes = Arrays.copyOf(digest, 24);
            for (int index = 0; index < 8; index++) {
                keyBytes[16 + index] = keyBytes[index];
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DESede");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[8]);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
            return new String(cipher.doFinal(passwordBytes));
        } catch (Throwable throwable) {
            // sneakyThrow throws and never returns; the throw keyword only tells the compiler that
            // the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    public final String getDBEncryptedMomentPassword() {
        try {
            // A missing key gives null. A JSON parse error also gives null, because the catch
            // below handles it. So does a null from fromJson, which fails on the field read and is
            // caught the same way.
            String string = this.authSharedPreferences.getString("moment_auth_key", null);
            if (string != null) {
                return ((MomentAuth) this.momentAuthJsonAdapter.fromJson(string)).password;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public final boolean setupUIMomentPassword(String password) {
        // Length counts UTF-16 chars: "123" returns false and writes nothing, while a null
        // password throws here.
        if (password.length() < 4) {
            return false;
        }
        // The password is encrypted twice, once for storage and once for the cache, and both calls
        // give the same string. apply writes to disk asynchronously, but later reads through these
        // preferences see the new value at once.
        this.authSharedPreferences.edit().putString("moment_auth_key", this.momentAuthJsonAdapter.toJson(new MomentAuth(encryptPassword(password)))).apply();
        this.encryptedMomentPassword = encryptPassword(password);
        // The flag is set last, after the passcode has been saved and cached.
        this.settingsSharedPreferences.edit().putBoolean("moment_settings_key", true).apply();
        return true;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
