/*
 * Runs once per process before any activity: onCreate records the instance behind the static
 * accessors and then builds the Hawk store.
 */
package com.ixvivo.gallerypro.home

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk

// The application: keeps the instance for code without a context and opens the key-value store
// (Hawk) that the lock, PIN and pattern settings live in.
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else in onCreate; reading instance or appContext earlier throws
        // UninitializedPropertyAccessException.
        instance = this
        // Hawk.isBuilt() throws before the first init in Hawk 2.0.1, so init is not guarded by it.
        // Hawk's own encryption choice: Conceal where its native library loads, else none.
        Hawk.init(this).build()
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyApplication
            private set

        @JvmStatic
        val appContext: Context
            get() = instance.applicationContext

        // Remote config (update prompt, ads switches, review gate), read where it is needed.
        val remoteConfig: FirebaseRemoteConfig
            get() = FirebaseRemoteConfig.getInstance()
    }
}
