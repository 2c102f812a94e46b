package com.ixvivo.gallerypro.home

import android.app.Application
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption

// The application: keeps the instance for code without a context and opens the key-value store
// (Hawk) that the lock, PIN and pattern settings live in.
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (!Hawk.isBuilt()) {
            Hawk.init(this).setEncryption(NoEncryption()).build()
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyApplication
            private set

        @JvmStatic
        val appContext: Context
            get() = instance.applicationContext
    }
}
