// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common, not served here): holds the
// application context that Firebase stand-ins (remote config) read resources through.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The default app. The real SDK initialises it at process start (FirebaseInitProvider); here the
     * first call does it from the running Application.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Application app = currentApplication();
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        return this.applicationContext;
    }
}
