/*
 * Builds the preferences store kept in prefs when the object is constructed. Any key or file setup
 * failure on the encrypted path surfaces as a RuntimeException from the constructor, so no
 * instance is made without a store.
 */
package com.ralrito.videomaker.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import e.f.a.a.a.a.a;

public final class EncryptedPreferences implements a {
    public static final Companion companion = new Companion();

    private SharedPreferences prefs;

    public EncryptedPreferences(Context context, String prefFileName) {
        SharedPreferences sharedPreferences;
        // Encrypted preferences need API 23; older versions fall back to a plain preferences file.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Creates an AES-256-GCM master key in the Android Keystore on first use and
                // reuses it after that, returning its alias.
                String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                sharedPreferences = EncryptedSharedPreferences.create(prefFileName, masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get secure preferences");
            }
        } else {
            // Below API 23 the file name is fixed, so prefFileName only names the encrypted store.
            sharedPreferences = context.getSharedPreferences("ImageToPDF", Context.MODE_PRIVATE);
        }
        this.prefs = sharedPreferences;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
