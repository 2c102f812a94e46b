package com.google.firebase.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.Task;
import com.ixvivo.gallerypro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseRemoteConfigTest {
    @Test
    public void servesTheAppDefaultsFromXml() {
        FirebaseRemoteConfig config = new FirebaseRemoteConfig(RuntimeEnvironment.getApplication());
        assertEquals(0L, config.getLong("CurrentCode"));
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        assertEquals(12L, config.getLong("CurrentCode"));
        assertFalse(config.getBoolean("isUpdateApp"));
        assertEquals("", config.getString("adsData"));
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT, config.getValue("adsData").getSource());
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_STATIC, config.getValue("no such key").getSource());
        Task<Boolean> task = config.fetchAndActivate();
        assertTrue(task.isComplete());
        assertFalse(task.getResult());
    }
}
