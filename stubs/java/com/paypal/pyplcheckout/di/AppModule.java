package com.paypal.pyplcheckout.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the PayPal checkout SDK's Dagger module (the SDK is not in this build: see the
 * README). It provides the SDK's preferences file that the tree's vendored factory hands on;
 * the real SDK encrypts that file, this one keeps it as plain private preferences.
 */
public class AppModule {
    public SharedPreferences providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(Context context) {
        return context.getSharedPreferences("pyplcheckout_encrypted_prefs", Context.MODE_PRIVATE);
    }
}
