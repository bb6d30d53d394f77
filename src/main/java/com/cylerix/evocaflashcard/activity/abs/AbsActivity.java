/*
 * Base of the app's activities, with two shared jobs. It plays one word sound at a time through a
 * single MediaPlayer, taken from a downloaded file or from the server. It also runs database
 * requests off the main thread, delivering each result list to a DataListener on the main thread.
 * loadWords chains a word request with a Realm step that updates the words' flags before handing
 * them on. Failed or empty results show a toast instead of reaching the listener.
 */
package com.cylerix.evocaflashcard.activity.abs;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.asynctask.DatabaseRequestAsyncTask;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.VocabularyHandler;
import com.cylerix.evocaflashcard.realm.VocaRealmEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Base of the app's screens: plays a word's sound from a file path or a URL, one at a time, and
 * loads the screens' data off the main thread.
 */
public class AbsActivity extends AppCompatActivity implements VocabularyHandler {
    /**
     * At most one player exists; each new sound releases the previous one, and onDestroy releases
     * the last.
     */
    private MediaPlayer mediaPlayer;

    public interface DataListener<T> {
        void loaded(List<T> data);
    }

    /**
     * Releasing first means a new sound stops any one still playing. Playback starts only once
     * asynchronous preparation completes. A bad source releases the player at once.
     */
    public void playURLSound(String url) {
        releaseSound();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            releaseSound();
        }
    }

    /**
     * Plays the word's downloaded sound when it exists, else the one on the server.
     */
    @Override
    public void sound(VocaEntry voca) {
        // The local file takes priority; the server URL is used only when no downloaded sound
        // exists for the word's id.
        File file = FileUtils.getSoundFile(this, voca.id);
        playURLSound(file.exists() ? file.getPath() : Config.getSoundUrl(this, voca.id + ".mp3"));
    }

    private void releaseSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Releases the player before the activity is torn down, so no sound outlives the screen.
     */
    @Override
    protected void onDestroy() {
        releaseSound();
        super.onDestroy();
    }

    /**
     * Runs one DatabaseRequestAsyncTask; a result that is not a list with items shows
     * alert_cant_init_data instead.
     */
    protected <T> void loadData(int task, Object data, final DataListener<T> listener) {
        // The Handler is created on the calling thread, which is the main thread for the
        // activities, so the listener runs there.
        DatabaseRequestAsyncTask request = new DatabaseRequestAsyncTask(this, new Handler(listHandler(listener)));
        request.setTask(task);
        request.setData(data);
        request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The lesson's words with their favourite and remembered flags; the favourite placeholder
     * lesson (id -1) stands for the favourite words.
     */
    protected void loadWords(LessonEntry lesson, final DataListener<VocaEntry> listener) {
        // A two-step chain: the words arrive, VocaRealmEntry.updateInfo runs on them, and only
        // when its handler message arrives is the same list passed to the listener.
        DataListener<VocaEntry> withFlags = new DataListener<VocaEntry>() {
            @Override
            public void loaded(final List<VocaEntry> words) {
                VocaRealmEntry.updateInfo(AbsActivity.this, words, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        listener.loaded(words);
                        return true;
                    }
                }));
            }
        };
        // Both branches go through listHandler, so an empty favourite list or lesson shows the
        // toast and never reaches the listener.
        if (lesson.id == -1) {
            VocaRealmEntry.getFavoriteWords(this, new Handler(listHandler(withFlags)));
        } else {
            loadData(DatabaseRequestAsyncTask.TASK_INIT_VOCA_LIST, lesson.id, withFlags);
        }
    }

    private <T> Handler.Callback listHandler(final DataListener<T> listener) {
        return new Handler.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public boolean handleMessage(Message msg) {
                // Anything other than a non-empty List, including null or an empty list, shows the
                // toast, and the listener is not called.
                if (msg.obj instanceof List && !((List<T>) msg.obj).isEmpty()) {
                    listener.loaded((List<T>) msg.obj);
                } else {
                    Toast.makeText(AbsActivity.this, R.string.alert_cant_init_data, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        };
    }
}
