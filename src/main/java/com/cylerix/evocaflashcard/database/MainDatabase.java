/*
 * Reads topics, lessons and vocabulary from a prebuilt SQLite file in the app directory and turns
 * rows into entry objects. Each query method opens the file through openDB, reads with one or more
 * cursors, closes them and then calls closeDB, so no connection lasts between calls. Text columns
 * pass through Encryptor.decrypt, and the meaning comes from a column named by the language taken
 * from LanguageController when the object is built. Download state comes from whether each word's
 * image and sound files exist on disk.
 */
package com.cylerix.evocaflashcard.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cylerix.evocaflashcard.config.Utils;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.entry.DownloadEntry;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.util.Encryptor;
import com.cylerix.evocaflashcard.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainDatabase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "PORO_J_VOCA_FLASHCARDdata_v27.db";
    private Context context;

    /**
     * Column name that holds the meaning in the chosen language, read once from the Language's
     * data field at construction.
     */
    private String language;

    /**
     * Shared by all query methods; set by openDB, and closed but not cleared by closeDB.
     */
    private SQLiteDatabase db;

    public MainDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Requires a saved language: LanguageController.get returns null when none matches, and
        // dereferencing that would throw here.
        language = LanguageController.get(context).data;
    }

    /**
     * Left empty: the data file is opened by path in openDB, not through the helper's own get
     * methods, so no tables are created or migrated here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void openDB(){
        String dbPath = Utils.getApplicationDir(context) + File.separator + DATABASE_NAME;
        // An open handle is reused; after closeDB the field is still set but closed, so isOpen is
        // false and a fresh handle is opened.
        if (db != null && db.isOpen()) return;
        // Opened by path with no cursor factory; with OPEN_READWRITE and no CREATE_IF_NECESSARY
        // flag this throws if the file does not exist yet.
        db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDB() {
        if (db != null) {
            db.close();
        }
    }

    public List<TopicEntry> getTopics(){
        List<TopicEntry> list = new ArrayList<>();
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM topic ORDER BY 'order' ASC;", new String[]{});
        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            int order = cursor.getInt(cursor.getColumnIndex("order"));
            // A zero order is moved to Integer.MAX_VALUE so such topics sort last; for example,
            // orders 3, 0, 1 end up as 1, 3, then the former 0.
            if (order == 0) {
                order = Integer.MAX_VALUE;
            }
            String name = cursor.getString(cursor.getColumnIndex("title"));
            String mean = "";
            // For English the meaning stays empty and no language column is read; otherwise a
            // column named by language must exist in topic.
            if (!language.equals(Language.English.code)){
                mean = cursor.getString(cursor.getColumnIndex(language));
            }

            // A second cursor on the same handle counts this topic's lessons while the outer
            // cursor is still open.
            Cursor cursor2 = db.rawQuery("SELECT * FROM lesson WHERE topic_id = ( ? )", new String[]{""+id});
            int count = cursor2.getCount();
            cursor2.close();

            TopicEntry topic = new TopicEntry(id , Encryptor.decrypt(name), Encryptor.decrypt(mean), count, order);
            list.add(topic);
        }
        cursor.close();
        closeDB();

        // Collections.sort is stable, so topics with equal order keep the order the cursor
        // returned them in.
        Collections.sort(list, new Comparator<TopicEntry>() {
            @Override
            public int compare(TopicEntry o1, TopicEntry o2) {
                return o1.order - o2.order;
            }
        });

        return list;
    }

    /**
     * Returns the share of this topic's media files present on disk in per-mille (0 to 1000), or
     * -1 when all are present.
     */
    public int getDownloadedPercent(int id){
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM lesson WHERE topic_id = ( ? ) ORDER BY 'order' ASC;", new String[]{""+id});
        int downloaded = 0;
        int total = 0;
            while(cursor.moveToNext()) {
                int lessonId = cursor.getInt(cursor.getColumnIndex("id"));
                Cursor cursor2 = db.rawQuery("SELECT * FROM voca WHERE lesson_id = ( ? )", new String[]{""+lessonId});
                while(cursor2.moveToNext()) {
                    int vocaId = cursor2.getInt(cursor2.getColumnIndex("id"));
                    // Each word counts twice, once for its image and once for its sound file, so 4
                    // words give a total of 8.
                    total++;
                    File imgFile = FileUtils.getImageFile(context, vocaId);
                    if (imgFile.exists()) {
                        downloaded++;
                    }
                    total++;
                    File soundFile = FileUtils.getSoundFile(context, vocaId);
                    if (soundFile.exists()) {
                        downloaded++;
                    }
                }
                cursor2.close();
            }
        cursor.close();
        closeDB();
        // Also true for a topic with no words (0 == 0), which returns -1 and keeps the division
        // below from dividing by zero.
        if (downloaded == total) {
            return -1;
        }
        // Float math, then rounding: 3 of 8 files gives round(3000 / 8) = 375, which is 37.5%.
        return Math.round((1000f * downloaded) / total);
    }

    /**
     * Lists one DownloadEntry per word of the topic, flagging separately whether its sound and
     * image files already exist.
     */
    public List<DownloadEntry> getDownloadList(int id){
        List<DownloadEntry> list = new ArrayList<>();
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM lesson WHERE topic_id = ( ? )", new String[]{""+id});
        while(cursor.moveToNext()) {
            int lessonId = cursor.getInt(cursor.getColumnIndex("id"));
            Cursor cursor2 = db.rawQuery("SELECT * FROM voca WHERE lesson_id = ( ? )", new String[]{""+lessonId});
            while(cursor2.moveToNext()) {
                int vocaId = cursor2.getInt(cursor2.getColumnIndex("id"));

                File soundFile = FileUtils.getSoundFile(context, vocaId);
                boolean isSound = soundFile.exists();

                File imageFile = FileUtils.getImageFile(context, vocaId);
                boolean isImage = imageFile.exists();
                DownloadEntry entry = new DownloadEntry(vocaId, isSound, isImage);
                list.add(entry);
            }
            cursor2.close();
        }
        cursor.close();
        closeDB();
        return list;
    }

    public List<LessonEntry> getLessonsByTopic(int topicId){
        List<LessonEntry> list = new ArrayList<>();
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM lesson WHERE topic_id = ( ? ) ORDER BY 'order' ASC;", new String[]{""+topicId});

        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            int order = cursor.getInt(cursor.getColumnIndex("order"));
            // Same zero-goes-last rule as for topics; lessons are then sorted by order in Java
            // below.
            if (order == 0) {
                order = Integer.MAX_VALUE;
            }
            String name = cursor.getString(cursor.getColumnIndex("title"));
            String mean = "";
            if (!language.equals(Language.English.code)){
                mean = cursor.getString(cursor.getColumnIndex(language));
            }
            String token = cursor.getString(cursor.getColumnIndex("token"));

            // Word count of the lesson, taken from the row count of a nested query.
            Cursor cursor2 = db.rawQuery("SELECT * FROM voca WHERE lesson_id = ( ? )", new String[]{""+id});
            int count = cursor2.getCount();
            cursor2.close();
            LessonEntry entry = new LessonEntry(id, topicId, Encryptor.decrypt(name), Encryptor.decrypt(mean), Encryptor.decrypt(token), count, order);
            list.add(entry);
        }
        cursor.close();
        closeDB();
        Collections.sort(list, new Comparator<LessonEntry>() {
            @Override
            public int compare(LessonEntry o1, LessonEntry o2) {
                return o1.order - o2.order;
            }
        });
        return list;
    }

    public List<VocaEntry> getVocabularies(int lessonId){
        List<VocaEntry> list = new ArrayList<>();
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM voca WHERE lesson_id = ( ? )", new String[]{""+lessonId});

        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("word"));
            String mean = "";
            if (!language.equals(Language.English.code)){
                mean = cursor.getString(cursor.getColumnIndex(language));
            }
            String phonetic = cursor.getString(cursor.getColumnIndex("phonetic"));
            // Read back from the row, so it matches the lessonId used as the filter.
            int lesson = cursor.getInt(cursor.getColumnIndex("lesson_id"));

            VocaEntry entry = new VocaEntry();
            entry.id = id;
            entry.name = Encryptor.decrypt(name);
            entry.mean = Encryptor.decrypt(mean);
            entry.lesson = lesson;
            entry.phonetic = Encryptor.decrypt(phonetic);
            list.add(entry);
        }
        cursor.close();
        closeDB();
        return list;
    }

    public List<VocaEntry> getNewWords(){
        List<VocaEntry> list = new ArrayList<>();
        openDB();
        // Picks 5 random words; lesson is fixed at 1.
        Cursor cursor = db.rawQuery("SELECT * FROM voca  ORDER BY random() LIMIT 5;", new String[]{});

        // LIMIT 5 is an upper bound: a smaller voca table yields fewer entries, and repeated calls
        // may return different words.
        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("word"));
            String mean = "";
            if (!language.equals(Language.English.code)){
                mean = cursor.getString(cursor.getColumnIndex(language));
            }
            String phonetic = cursor.getString(cursor.getColumnIndex("phonetic"));

            VocaEntry entry = new VocaEntry();
            entry.id = id;
            entry.name = Encryptor.decrypt(name);
            entry.mean = Encryptor.decrypt(mean);
            entry.phonetic = Encryptor.decrypt(phonetic);
            entry.lesson = 1;
            list.add(entry);
        }

        cursor.close();
        closeDB();
        return list;
    }

    public LessonEntry getLessonsById(int id){
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM lesson WHERE id = ( ? )", new String[]{""+id});
        // Only the first matching row is read; when none matches, the cursor and DB are still
        // closed and null is returned.
        if(cursor.moveToFirst()) {
            int topicId = cursor.getInt(cursor.getColumnIndex("topic_id"));
            String name = cursor.getString(cursor.getColumnIndex("title"));
            String mean = "";
            if (!language.equals(Language.English.code)){
                mean = cursor.getString(cursor.getColumnIndex(language));
            }
            String token = cursor.getString(cursor.getColumnIndex("token"));
            // Unlike getLessonsByTopic, a stored 0 stays 0 here and is not mapped to
            // Integer.MAX_VALUE.
            int order = cursor.getInt(cursor.getColumnIndex("order"));

            Cursor cursor2 = db.rawQuery("SELECT * FROM voca WHERE lesson_id = ( ? )", new String[]{""+id});
            int count = cursor2.getCount();
            cursor2.close();

            LessonEntry entry = new LessonEntry(id, topicId, Encryptor.decrypt(name), Encryptor.decrypt(mean), Encryptor.decrypt(token), count, order);
            // Closed on this path too, since the early return skips the closes below.
            cursor.close();
            closeDB();
            return entry;
        }
        cursor.close();
        closeDB();
        return null;
    }

    /**
     * Same single-row pattern as getLessonsById: returns null when no voca row has this id.
     */
    public VocaEntry getVocaById(int id){
        openDB();
        Cursor cursor = db.rawQuery("SELECT * FROM voca WHERE id = ( ? )", new String[]{""+id});
        if(cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("word"));
            String mean = "";
            if (!language.equals(Language.English.code)){
                mean = cursor.getString(cursor.getColumnIndex(language));
            }
            String phonetic = cursor.getString(cursor.getColumnIndex("phonetic"));
            int lessonId = cursor.getInt(cursor.getColumnIndex("lesson_id"));
            VocaEntry entry = new VocaEntry();
            entry.id = id;
            entry.name = Encryptor.decrypt(name);
            entry.lesson = lessonId;
            entry.mean = Encryptor.decrypt(mean);
            entry.phonetic = Encryptor.decrypt(phonetic);
            cursor.close();
            closeDB();
            return entry;
        }
        cursor.close();
        closeDB();
        return null;
    }
}
