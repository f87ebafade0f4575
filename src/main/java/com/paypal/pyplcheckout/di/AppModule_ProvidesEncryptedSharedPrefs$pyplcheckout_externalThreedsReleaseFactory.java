package com.paypal.pyplcheckout.di;

import android.content.Context;
import android.content.SharedPreferences;

import zd.f_2;

/**
 * Dagger-style factory that yields the encrypted SharedPreferences built by AppModule, asking the
 * context provider for a fresh Context on each get().
 */
public final class AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory implements zd.c_2<SharedPreferences> {
    private final AppModule module;

    private final ee.a_2<Context> contextProvider;

    public AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory(AppModule module, ee.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory create(
            AppModule module, ee.a_2<Context> contextProvider) {
        return new AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory(module, contextProvider);
    }

    /**
     * Static entry point that lets generated components call the module directly; the module's
     * result passes through f_2.c before it is returned.
     */
    public static SharedPreferences providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(
            AppModule instance, Context context) {
        SharedPreferences now = instance.providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(context);
        return f_2.c(now);
    }

    @Override
    public SharedPreferences get() {
        SharedPreferences now = providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(module, contextProvider.get());
        return now;
    }
}
