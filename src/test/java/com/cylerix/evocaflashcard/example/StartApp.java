/*
 * Drives a full launch under Robolectric with native graphics on a 400 by 720 dp screen. A PNG is
 * saved and the visible texts are printed before and after a language is picked. The stub server
 * starts before the activity so that the app's requests during launch are answered from files
 * under stubs/server. The picked language is the one whose code equals the language property,
 * French when the property is unset. An unknown code leaves English.
 */
package com.cylerix.evocaflashcard.example;

import static com.cylerix.evocaflashcard.TestUtil.screenshot;
import static com.cylerix.evocaflashcard.TestUtil.settle;
import static com.cylerix.evocaflashcard.TestUtil.texts;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.activity.MainActivity;
import com.cylerix.evocaflashcard.entry.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as its host would: the picture and sound server on 127.0.0.1, then the launcher,
 * first start with no language saved; taps the language given by -Dlanguage (default fr).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication(), new File("stubs/server"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, "target/start-1.png");

        Language language = Language.English;
        for (Language l : Language.values()) {
            // Compares against every code without breaking, so if two languages shared a code the
            // last one would win.
            if (l.code.equals(System.getProperty("language", "fr"))) language = l;
        }
        RecyclerView list = activity.findViewById(R.id.rcv_language);
        // The tap relies on the list showing languages in enum order, because the adapter position
        // used is the ordinal. Scrolling first brings that row on screen.
        list.scrollToPosition(language.ordinal());
        // Gives the scroll time to lay out. findViewHolderForAdapterPosition returns null for a
        // row that has no view yet, and the click would then fail.
        settle(200);
        list.findViewHolderForAdapterPosition(language.ordinal()).itemView.performClick();
        show(activity, "target/start-2.png");
    }

    private static void show(Activity activity, String png) throws Exception {
        settle(3000);
        // Prints every text found under the decor view, so a run can be checked without opening
        // the PNG.
        System.out.println("---- screen " + png + ": " + texts(activity.getWindow().getDecorView()));
        screenshot(activity, png);
    }
}
