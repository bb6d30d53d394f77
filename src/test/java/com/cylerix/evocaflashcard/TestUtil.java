package com.cylerix.evocaflashcard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** Waits for the app's background work (Realm transactions, AsyncTasks) to reach the main thread. */
public class TestUtil {
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 seconds with a failure.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs what background work posted to the main thread before checking again.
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
        // After 10 seconds the wait ends whether or not the transaction ran.
        latch.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper, background tasks and picture loads run for a while. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts of the shown text views under view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree; empty texts are left out.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The window must be laid out, since createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks an attached view and runs what the click posted, as ButterKnife's debouncing expects. */
    public static void click(View view) {
        view.performClick();
        // Running the posted work re-enables clicks; otherwise ButterKnife would drop the next
        // click as debounced.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
