/*
 * Builds the app's SQLite data file once, from a SQL text asset, when the application process
 * starts. It also starts Realm. The file is built under a temporary name and renamed at the end.
 * Because of that, an existing file under DATABASE_NAME means a build finished, and the next start
 * skips all of the work.
 */
package com.cylerix.evocaflashcard;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cylerix.evocaflashcard.config.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import io.realm.Realm;

public class App extends Application {
    private static final String DATABASE_NAME = "PORO_J_VOCA_FLASHCARDdata_v27.db";
    private static final String DATABASE_SQL = "data.sql";

    @Override
    public void onCreate() {
        super.onCreate();
        // Both setups run in onCreate, so they finish before any activity of the process is
        // created.
        initRealm(this);
        initDatabase(this);
    }

    public static void initRealm(Context context) {
        Realm.init(context);
    }

    /**
     * Builds the data file MainDatabase opens from the SQL asset, the first time the app starts.
     */
    private static void initDatabase(Context context) {
        // The file's existence is the only "already built" marker; there is no version check
        // beyond the name itself.
        File file = new File(Utils.getApplicationDir(context), DATABASE_NAME);
        if (file.exists()) {
            return;
        }
        File building = new File(file.getPath() + ".tmp");
        // Clears a leftover from a build that failed or was killed, so each build starts from an
        // empty database.
        building.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(building, null);
        try {
            // All statements run in one transaction, so a failure part way leaves no half-filled
            // tables to commit.
            db.beginTransaction();
            // The asset must end each statement with ";" at the end of a line; blank pieces, such
            // as the text after the last statement, are skipped.
            for (String statement : readAsset(context, DATABASE_SQL).split(";\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // A read failure skips setTransactionSuccessful, so endTransaction rolls back, and the
            // rename never happens.
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
            db.close();
        }
        building.renameTo(file);
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The whole asset is held in memory and decoded as UTF-8 only after the last chunk, so
            // multi-byte characters split across 8192-byte reads stay intact.
            return out.toString("UTF-8");
        }
    }
}
