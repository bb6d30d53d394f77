/*
 * Checks how Config builds image and sound URLs. With no server saved, the base comes from the
 * device locale: Endpoint.VN for vi-VN and Endpoint.OTHER for en-US. Once PF_SERVER is saved, that
 * value is used instead. The folder and file name are appended after a slash.
 */
package com.cylerix.evocaflashcard.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cylerix.evocaflashcard.config.Endpoint;
import com.cylerix.jporolibs.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void savedServerElseTheDevicesEndpoint() {
        Context context = RuntimeEnvironment.getApplication();
        Locale device = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("vi", "VN"));
            assertEquals(Endpoint.VN + "/images/1.png", Config.getImageUrl(context, "1.png"));
            Locale.setDefault(Locale.US);
            assertEquals(Endpoint.OTHER + "/sounds/1.mp3", Config.getSoundUrl(context, "1.mp3"));
            // The saved server takes precedence over the device locale.
            PrefUtil.Companion.save(context, Config.PF_SERVER, "http://127.0.0.1:8000");
            assertEquals("http://127.0.0.1:8000/images/1.png", Config.getImageUrl(context, "1.png"));
        } finally {
            // Locale.setDefault changes the whole JVM, so the device locale is restored even when
            // an assertion fails.
            Locale.setDefault(device);
        }
    }
}
