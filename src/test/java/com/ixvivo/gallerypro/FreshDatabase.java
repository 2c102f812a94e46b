/*
 * Puts the app's statics back to a fresh state through reflection before each test, run by
 * Robolectric as a lifecycle plugin.
 */
package com.ixvivo.gallerypro;

import com.ixvivo.gallerypro.home.databases.GalleryDatabase;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application and data folder but keeps the app's statics, so
 * GalleryDatabase's singleton would still hold the previous test's database, and the default
 * EventBus the previous tests' screens subscribed to, and FileProvider the storage roots of the first
 * test that used it. A background thread of the previous test that asks for the external storage after
 * Robolectric's reset would also leave that test's storage folder cached for the next test. Before each
 * test's application starts, this closes the database and lets the next getInstance open the new one,
 * starts a new default bus, drops FileProvider's roots and the cached storage folder.
 * Registered in META-INF/services.
 */
public final class FreshDatabase implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field db = GalleryDatabase.class.getDeclaredField("db");
            db.setAccessible(true);
            GalleryDatabase open = (GalleryDatabase) db.get(null);
            // The old database is closed before its reference is dropped; on the first test the
            // field is still null.
            if (open != null) open.close();
            db.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance null, the next EventBus.getDefault builds a new bus.
            bus.set(null, null);
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            org.robolectric.shadows.ShadowEnvironment.reset();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field stops test setup with an unchecked error instead of
            // letting stale state through.
            throw new IllegalStateException(e);
        }
    }
}
