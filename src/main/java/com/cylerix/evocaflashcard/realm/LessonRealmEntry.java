/*
 * Stores per-lesson progress in Realm and offers static helpers that read or write it
 * asynchronously. Each helper gets the default Realm through MyRealm, does its work inside
 * executeTransactionAsync, and reports back through an android Handler, so callers get results
 * from a message and not from a return value. Writers look up the row by lessonId and create one
 * if none exists. They then set lessonId, topicId and the single field being changed, and leave
 * the other fields as they were. Readers fall back to false or 0 when no row exists, and
 * updateInfo and getFavoriteLesson copy stored state onto LessonEntry objects.
 */
package com.cylerix.evocaflashcard.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.LessonEntry;

import io.realm.LessonRealmEntryRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class LessonRealmEntry extends RealmObject implements LessonRealmEntryRealmProxyInterface {

    // Properties
    private int lessonId;

    /**
     * Topic the lesson was last saved under; challengeCompletedCount filters on this field.
     */
    private int topicId;

    private boolean isFavorited;

    private boolean isChallengeCompleted;

    /**
     * Stored test score, written by setTestPercent and holding 0 on a newly created row.
     */
    private int testPercent;

    // Initialize
    public LessonRealmEntry() {
        // Proxy instances have their object context injected during construction; plain instances
        // skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Upserts the row for lessonId and sets its favourite flag. topicId is rewritten on every
     * call, so the row keeps the topic from the latest call.
     */
    public static void favorited(Context context, final int lessonId, final int topicId, final boolean isFavorited) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<LessonRealmEntry> favoritedResults = realm.where(LessonRealmEntry.class).equalTo("lessonId", lessonId).findAll();
                // When no row exists, createObject adds one with default values (false, false, 0)
                // before the setters fill it in. When several rows share the lessonId, only the
                // first is changed.
                LessonRealmEntry entry = favoritedResults.size() == 0 ? realm.createObject(LessonRealmEntry.class) : favoritedResults.first();
                entry.realmSet$lessonId(lessonId);
                entry.realmSet$topicId(topicId);
                entry.realmSet$isFavorited(isFavorited);
            }
        });
    }

    /**
     * Sends a Boolean in message.obj. It is true only when a row exists and is flagged, and false
     * when there is no row.
     */
    public static void isFavorited(Context context, final int lessonId, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LessonRealmEntry entry = realm.where(LessonRealmEntry.class).equalTo("lessonId", lessonId).findFirst();
                // sendMessage runs on the background thread of the async transaction, and the
                // Handler delivers the message on its own looper.
                Message message = new Message();
                message.obj = entry != null && entry.realmGet$isFavorited();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Marks the lesson's challenge as completed and creates the row if it is missing. Nothing in
     * this class sets the flag back to false.
     */
    public static void challengeCompleted(Context context, final int lessonId, final int topicId) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<LessonRealmEntry> challengeCompleteResults = realm.where(LessonRealmEntry.class).equalTo("lessonId", lessonId).findAll();
                LessonRealmEntry entry = challengeCompleteResults.size() == 0 ? realm.createObject(LessonRealmEntry.class) : challengeCompleteResults.first();
                entry.realmSet$lessonId(lessonId);
                entry.realmSet$topicId(topicId);
                entry.realmSet$isChallengeCompleted(true);
            }
        });
    }

    /**
     * Counts the completed-challenge rows for topicId. count returns a long, so message.obj holds
     * a Long (for example 3L for three lessons), and receivers must cast it to Long, not Integer.
     */
    public static void challengeCompletedCount(Context context, final int topicId, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Message message = new Message();
                message.obj = realm.where(LessonRealmEntry.class).equalTo("topicId", topicId).equalTo("isChallengeCompleted", true).count();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Upserts the lesson row and stores percent exactly as given; there is no range check, so a
     * value such as 150 is stored unchanged.
     */
    public static void setTestPercent(Context context, final int lessonId, final int topicId, final int percent) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<LessonRealmEntry> testResults = realm.where(LessonRealmEntry.class).equalTo("lessonId", lessonId).findAll();
                LessonRealmEntry entry = testResults.size() == 0 ? realm.createObject(LessonRealmEntry.class) : testResults.first();
                entry.realmSet$lessonId(lessonId);
                entry.realmSet$topicId(topicId);
                entry.realmSet$testPercent(percent);
            }
        });
    }

    /**
     * Sends the stored percent as an Integer in message.obj, or 0 when no row exists, so a lesson
     * without a row looks the same as one that scored 0.
     */
    public static void getTestPercent(Context context, final int lessonId, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LessonRealmEntry entry = realm.where(LessonRealmEntry.class).equalTo("lessonId", lessonId).findFirst();
                Message message = new Message();
                message.obj = entry != null ? entry.realmGet$testPercent() : 0;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Fills the given LessonEntry in place and then sends an empty message with what 0. The
     * receiver reads the results from the lesson object, not from the message.
     */
    public static void updateInfo(Context context, final LessonEntry lesson, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LessonRealmEntry entry = realm.where(LessonRealmEntry.class).equalTo("lessonId", lesson.id).findFirst();
                // Remembered words are counted from the VocaRealmEntry rows of this lesson, and
                // the long count is narrowed to int, so 12L becomes 12.
                long rememberedCount = realm.where(VocaRealmEntry.class).equalTo("lessonId", lesson.id).equalTo("isRemembered", true).count();
                lesson.remembered = (int) rememberedCount;

                // Without a lesson row, the flags and percent keep whatever values the LessonEntry
                // already had; only remembered is written in every case.
                if (entry != null) {
                    lesson.isChallengeComplete = entry.realmGet$isChallengeCompleted();
                    lesson.isFavorite = entry.realmGet$isFavorited();
                    lesson.testPercent = entry.realmGet$testPercent();
                }

                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Loads each favourited lesson row's LessonEntry from MainDatabase by id, copies the stored
     * progress onto it, and sends the list in message.obj. The list is empty when no lesson is
     * favourited.
     */
    public static void getFavoriteLesson(Context context, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MainDatabase mainDatabase = new MainDatabase(context);
                List<LessonRealmEntry> results = realm.where(LessonRealmEntry.class).equalTo("isFavorited", true).findAll();
                List<LessonEntry> lessons = new ArrayList<>();

                for (LessonRealmEntry entry : results) {
                    LessonEntry lesson = mainDatabase.getLessonsById(entry.realmGet$lessonId());
                    // remembered is not filled here, unlike in updateInfo, and isFavorite is
                    // always true because of the query.
                    lesson.testPercent = entry.realmGet$testPercent();
                    lesson.isFavorite = entry.realmGet$isFavorited();
                    lesson.isChallengeComplete = entry.realmGet$isChallengeCompleted();
                    lessons.add(lesson);
                }

                Message message = new Message();
                message.obj = lessons;
                handler.sendMessage(message);
            }
        });
    }

    // Getter


    @Override
    public int realmGet$lessonId() {
        // These accessors implement LessonRealmEntryRealmProxyInterface. The queries above name
        // the fields lessonId, topicId, isFavorited and isChallengeCompleted as strings, so
        // renaming a field breaks them.
        return lessonId;
    }

    @Override
    public void realmSet$lessonId(int value) {
        lessonId = value;
    }

    @Override
    public int realmGet$topicId() {
        return topicId;
    }

    @Override
    public void realmSet$topicId(int value) {
        topicId = value;
    }

    @Override
    public boolean realmGet$isFavorited() {
        return isFavorited;
    }

    @Override
    public void realmSet$isFavorited(boolean value) {
        isFavorited = value;
    }

    @Override
    public boolean realmGet$isChallengeCompleted() {
        return isChallengeCompleted;
    }

    @Override
    public void realmSet$isChallengeCompleted(boolean value) {
        isChallengeCompleted = value;
    }

    @Override
    public int realmGet$testPercent() {
        return testPercent;
    }

    @Override
    public void realmSet$testPercent(int value) {
        testPercent = value;
    }

}
