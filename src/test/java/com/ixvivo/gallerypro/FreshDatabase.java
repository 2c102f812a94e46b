package com.ixvivo.gallerypro;

import com.ixvivo.gallerypro.home.databases.GalleryDatabase;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application and data folder but keeps the app's statics, so
 * GalleryDatabase's singleton would still hold the previous test's database, and the default
 * EventBus the previous tests' screens subscribed to, and FileProvider the storage roots of the first
 * test that used it. Before each test's application starts, this closes the database and lets the
 * next getInstance open the new one, starts a new default bus and drops FileProvider's roots.
 * Registered in META-INF/services.
 */
public final class FreshDatabase implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field db = GalleryDatabase.class.getDeclaredField("db");
            db.setAccessible(true);
            GalleryDatabase open = (GalleryDatabase) db.get(null);
            if (open != null) open.close();
            db.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
