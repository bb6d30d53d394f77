package com.cylerix.evocaflashcard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** Waits for the app's background work (Realm transactions, AsyncTasks) to reach the main thread. */
public class TestUtil {
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Runs every Realm transaction queued so far, then what they posted to the main thread. */
    public static void flushRealm() throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                latch.countDown();
            }
        });
        latch.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
