package cn.sylato;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the app context for the classes that reach it statically.
 */
public class UbiaApplication extends Application {
    public static Context context;
    private static UbiaApplication instance;

    public static UbiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
