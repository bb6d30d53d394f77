package com.cylerix.evocaflashcard.activity.abs;

import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;

/**
 * Base of the app's screens; plays a word's sound from a file path or a URL, one at a time.
 */
public class AbsActivity extends AppCompatActivity {
    private MediaPlayer mediaPlayer;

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
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            releaseSound();
        }
    }

    private void releaseSound() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseSound();
        super.onDestroy();
    }
}
