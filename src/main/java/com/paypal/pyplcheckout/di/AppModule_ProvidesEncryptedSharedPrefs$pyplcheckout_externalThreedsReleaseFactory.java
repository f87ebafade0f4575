/*
 * Supplies SharedPreferences to a Dagger graph by asking AppModule for them with a Context. The
 * factory keeps the module and a Context provider. Each get() pulls a Context from the provider,
 * hands both to the static method, and returns whatever passes its null check. Nothing is cached
 * here, so every get() calls the module again.
 */
package com.paypal.pyplcheckout.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory implements dagger.internal.Factory<SharedPreferences> {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Stores the provider rather than a Context, so building the factory does not need a Context
     * to exist yet.
     */
    public AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory create(
            AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalThreedsReleaseFactory(module, contextProvider);
    }

    /**
     * Static entry point that lets generated components call the module directly; the module's
     * result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SharedPreferences providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(
            AppModule instance, Context context) {
        SharedPreferences now = instance.providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(context);
        return Preconditions.checkNotNullFromProvides(now);
    }

    @Override
    public SharedPreferences get() {
        // The Context is fetched at call time, not at construction, so the provider is consulted
        // once per get().
        SharedPreferences now = providesEncryptedSharedPrefs$pyplcheckout_externalThreedsRelease(module, contextProvider.get());
        return now;
    }
}
