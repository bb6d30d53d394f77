/*
 * Stores per-word favourite and remembered flags in Realm, keyed by wordId and tagged with the
 * owning lessonId. Each static helper gets the default Realm through MyRealm and does its work
 * inside executeTransactionAsync. It then reports through an android Handler, either with a value
 * in message.obj or with an empty message after filling the caller's objects in place. Writers
 * upsert by wordId, so a later call with another lessonId moves the word to that lesson.
 * LessonRealmEntry.updateInfo counts remembered words per lesson from these rows.
 */
package com.cylerix.evocaflashcard.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.VocaEntry;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.VocaRealmEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class VocaRealmEntry extends RealmObject implements VocaRealmEntryRealmProxyInterface {

    // Properties
    private int wordId;

    /**
     * Lesson the word was last saved under; rememberedCount groups rows by this field.
     */
    private int lessonId;

    private boolean isFavorited;

    /**
     * Set by remembered and counted per lesson by rememberedCount and by
     * LessonRealmEntry.updateInfo.
     */
    private boolean isRemembered;

    // Initialize
    public VocaRealmEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Upserts by wordId and sets the favourite flag; passing false keeps the row instead of
     * deleting it.
     */
    public static void favorited(Context context, final int wordId, final int lessonId, final boolean isFavorited) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<VocaRealmEntry> favoritedResults = realm.where(VocaRealmEntry.class).equalTo("wordId", wordId).findAll();
                // When no row exists, createObject makes one with both flags false. When several
                // rows share the wordId, only the first is updated.
                VocaRealmEntry entry = favoritedResults.size() == 0 ? realm.createObject(VocaRealmEntry.class) : favoritedResults.first();
                entry.realmSet$wordId(wordId);
                entry.realmSet$isFavorited(isFavorited);
                entry.realmSet$lessonId(lessonId);
            }
        });
    }

    /**
     * Sends a Boolean in message.obj, which is false when no row exists or when the word is not
     * favourited.
     */
    public static void isFavorited(Context context, final int wordId, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VocaRealmEntry entry = realm.where(VocaRealmEntry.class).equalTo("wordId", wordId).findFirst();
                Message message = new Message();
                message.obj = entry != null && entry.realmGet$isFavorited();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Upserts by wordId and sets remembered. It also rewrites lessonId, so the word counts toward
     * the lesson given in the latest call.
     */
    public static void remembered(Context context, final int wordId, final int lessonId, final boolean isRemembered) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<VocaRealmEntry> rememberedResults = realm.where(VocaRealmEntry.class).equalTo("wordId", wordId).findAll();
                VocaRealmEntry entry = rememberedResults.size() == 0 ? realm.createObject(VocaRealmEntry.class) : rememberedResults.first();
                entry.realmSet$wordId(wordId);
                entry.realmSet$isRemembered(isRemembered);
                entry.realmSet$lessonId(lessonId);
            }
        });
    }

    /**
     * Sends a Long count of the remembered words in the lesson, for example 5L, and 0L for a
     * lesson with no rows.
     */
    public static void rememberedCount(Context context, final int lessonId, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Message message = new Message();
                message.obj = realm.where(VocaRealmEntry.class).equalTo("lessonId", lessonId).equalTo("isRemembered", true).count();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Loads each favourited word from MainDatabase by wordId, marks it favourited, and sends the
     * list in message.obj. isRemembered is not copied from the row.
     */
    public static void getFavoriteWords(Context context, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MainDatabase mainDatabase = new MainDatabase(context);
                List<VocaRealmEntry> results = realm.where(VocaRealmEntry.class).equalTo("isFavorited", true).findAll();
                List<VocaEntry> vocas = new ArrayList<>();

                for (VocaRealmEntry entry : results) {
                    VocaEntry voca = mainDatabase.getVocaById(entry.realmGet$wordId());
                    voca.isFavorited = true;
                    vocas.add(voca);
                }

                Message message = new Message();
                message.obj = vocas;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Fills each VocaEntry in the list in place, with one row lookup per word, and then sends an
     * empty message. Words without a row keep their current flags, and an empty list still sends
     * the message.
     */
    public static void updateInfo(Context context, final List<VocaEntry> vocas, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (VocaEntry voca : vocas) {
                    VocaRealmEntry entry = realm.where(VocaRealmEntry.class).equalTo("wordId", voca.id).findFirst();

                    if (entry != null) {
                        voca.isFavorited = entry.realmGet$isFavorited();
                        voca.isRemembered = entry.realmGet$isRemembered();
                    }
                }

                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Single-entry form of the list version: it looks up voca.id the same way and sends the same
     * empty message with what 0.
     */
    public static void updateInfo(Context context, final VocaEntry voca, final Handler handler) {
        MyRealm.getRealm(context).executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                VocaRealmEntry entry = realm.where(VocaRealmEntry.class).equalTo("wordId", voca.id).findFirst();

                if (entry != null) {
                    voca.isFavorited = entry.realmGet$isFavorited();
                    voca.isRemembered = entry.realmGet$isRemembered();
                }

                handler.sendEmptyMessage(0);
            }
        });
    }

    // Getter

    @Override
    public int realmGet$wordId() {
        // These accessors implement VocaRealmEntryRealmProxyInterface. The queries above name the
        // fields wordId, lessonId, isFavorited and isRemembered as strings, so the field names
        // must keep matching them.
        return wordId;
    }

    @Override
    public void realmSet$wordId(int value) {
        wordId = value;
    }

    @Override
    public int realmGet$lessonId() {
        return lessonId;
    }

    @Override
    public void realmSet$lessonId(int value) {
        lessonId = value;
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
    public boolean realmGet$isRemembered() {
        return isRemembered;
    }

    @Override
    public void realmSet$isRemembered(boolean value) {
        isRemembered = value;
    }

}
