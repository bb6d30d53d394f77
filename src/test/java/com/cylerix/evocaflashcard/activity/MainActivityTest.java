/*
 * Tests of the main screen, its language picker, topic list, new words row and remove-ads dialog,
 * run against a StubServer. start() builds MainActivity and waits for the three topic rows. Most
 * tests select a language first; the first test leaves it unset to reach the picker. The last two
 * tests build PurchasePopupLayout and PurchaseAdapter directly and check their texts and the
 * activity opened by a tap.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.texts;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.adapter.PurchaseAdapter;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.layout.PurchasePopupLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start(app, new File("stubs/server"));
    }

    private MainActivity start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rcv_topic)).getChildCount() == 3);
        return activity;
    }

    @Test
    public void firstStartPicksTheLanguageOfTheMeanings() throws Exception {
        // Neither setUp nor this test selects a language, so the picker is shown.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.ln_language).isShown());
        RecyclerView languages = activity.findViewById(R.id.rcv_language);
        // The picker's row position is taken from the enum ordinal, so this relies on the list
        // following the Language order.
        click(languages.findViewHolderForAdapterPosition(Language.Spanish.ordinal()).itemView);

        assertEquals(Language.Spanish, LanguageController.get(app));
        assertFalse(activity.findViewById(R.id.ln_language).isShown());
        RecyclerView topics = activity.findViewById(R.id.rcv_topic);
        waitFor(() -> topics.getChildCount() == 3);
        List<String> shown = texts(topics);
        assertTrue(shown.indexOf("Animals") < shown.indexOf("Home"));
        // The topic titles stay in English, while the meanings are shown in the Spanish just
        // picked.
        assertTrue(shown.containsAll(List.of("animales", "comida", "casa")));
    }

    @Test
    public void topicTapOpensItsLessons() throws Exception {
        LanguageController.selected(app, Language.French);
        MainActivity activity = start();
        RecyclerView topics = activity.findViewById(R.id.rcv_topic);
        // The second topic row is expected to be Food.
        click(topics.getChildAt(1).findViewById(R.id.iv_cover));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Food", ((TopicEntry) next.getSerializableExtra("topic")).title);
    }

    @Test
    public void coverThatCannotLoadStopsItsSpinner() throws Exception {
        // Serving stubs/server/none is expected to give no covers, so each cover load fails.
        StubServer.start(app, new File("stubs/server/none"));
        LanguageController.selected(app, Language.French);
        final RecyclerView topics = start().findViewById(R.id.rcv_topic);
        // True only when no topic row still shows its progress bar.
        waitFor(() -> {
            for (int i = 0; i < topics.getChildCount(); i++) {
                if (topics.getChildAt(i).findViewById(R.id.pb).isShown()) return false;
            }
            return true;
        });
    }

    @Test
    public void newWordsShowTheirOwnPictures() throws Exception {
        // English is selected here, and the new word rows are matched to ids by their name.
        LanguageController.selected(app, Language.English);
        MainActivity activity = start();
        RecyclerView words = activity.findViewById(R.id.rcv_new_word);
        waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Integer> ids = new HashMap<>();
        MainDatabase database = new MainDatabase(app);
        for (int lesson = 1; lesson <= 6; lesson++) {
            // Maps each word name in lessons 1 to 6 to its id; when a name repeats, the later
            // lesson's id replaces the earlier one.
            for (VocaEntry word : database.getVocabularies(lesson)) ids.put(word.name, word.id);
        }
        final List<String> pictures = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            String name = ((TextView) words.getChildAt(i).findViewById(R.id.vertical)).getText().toString();
            // A name not in the map gives the path "/images/null.png", which would never be
            // requested.
            pictures.add("/images/" + ids.get(name) + ".png");
        }
        // StubServer.requested holds the paths asked for, so each shown word's own image must have
        // been fetched.
        waitFor(() -> StubServer.requested.containsAll(pictures));
    }

    @Test
    public void purchaseAnswersUnpaidAndNothingChanges() throws Exception {
        LanguageController.selected(app, Language.French);
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        shadowOf(Looper.getMainLooper()).idle();
        // The menu item opens the purchase dialog, and the idle lets it show before its button is
        // tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.vPurchase));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.alert_purchase_failed), ShadowToast.getTextOfLatestToast());
        // After the failed purchase, the topics are still there and no activity is started.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rcv_topic)).getChildCount());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void popupTextsFollowTheCountry() {
        // Each row holds a locale qualifier and the names of the description and button strings
        // expected for it.
        String[][] expected = {{"vi-rVN", "text_repquest_purchase", "btn_remove_ads"},
                {"en-rUS", "text_repquest_purchase2", "btn_remove_ads2"}};
        for (String[] country : expected) {
            RuntimeEnvironment.setQualifiers(country[0]);
            // The chosen language sets the app's locale with no country; the texts keep the device's.
            LanguageController.selected(app, Language.Spanish);
            // Built directly with no attributes, so its texts come from the current configuration
            // only.
            PurchasePopupLayout popup = new PurchasePopupLayout(app, null);
            assertEquals(text(country[1]), ((TextView) popup.findViewById(R.id.tvDescription)).getText().toString());
            assertEquals(text(country[2]), ((TextView) popup.findViewById(R.id.vPurchase)).getText().toString());
        }
    }

    private String text(String name) {
        // Looks a string up by resource name; getIdentifier returns 0 for an unknown name, and
        // getString then throws.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    @Test
    public void purchaseAdapterTopicOpensItsLessons() throws Exception {
        LanguageController.selected(app, Language.French);
        MainActivity activity = start();
        List<TopicEntry> topics = new MainDatabase(app).getTopics();
        PurchaseAdapter adapter = new PurchaseAdapter(activity, topics);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The holder is created with the activity's content frame as parent and then added to it,
        // so its views are attached when they are clicked.
        PurchaseAdapter.ViewHolder holder = adapter.onCreateViewHolder(content, 0);
        // Position 2 of getTopics is Home, whose id is 3.
        adapter.onBindViewHolder(holder, 2);
        content.addView(holder.itemView);

        assertEquals("Home", ((TextView) holder.itemView.findViewById(R.id.v_back)).getText().toString());
        // v_back holds the English title and tv_text_a the French one.
        assertEquals("Maison", ((TextView) holder.itemView.findViewById(R.id.tv_text_a)).getText().toString());
        click(holder.itemView.findViewById(R.id.cdv));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((TopicEntry) next.getSerializableExtra("topic")).id);
    }
}
