/*
 * Lets the user download each topic's pictures and sounds, one topic at a time. A tap first loads
 * the topic list with its download state into DownloadAdapter. A download request then fetches the
 * topic's pending entries from the database and hands them to DownloadTask on a background thread.
 * DownloadTask writes each file through fetch and shows progress in tvProgress. When it ends, it
 * either marks the topic as downloaded in the adapter or shows a failure toast. The isDownloading
 * flag keeps a second topic from starting while one runs.
 */
package com.cylerix.evocaflashcard.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.adapter.DownloadAdapter;
import com.cylerix.evocaflashcard.asynctask.DatabaseRequestAsyncTask;
import com.cylerix.evocaflashcard.entry.DownloadEntry;
import com.cylerix.evocaflashcard.entry.TopicEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads a topic's pictures and sounds, so the word screens take them from disk.
 */
public class DownloadActivity extends AbsActivity implements DownloadAdapter.DownloadHandler {
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Set only once the topic list has loaded, so taps cannot reach download() before it exists.
     */
    private DownloadAdapter adapter;
    /**
     * Read and written only on the main thread: set in download() and cleared in onPostExecute.
     */
    private boolean isDownloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        setTitle(R.string.title_download);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        // The DownloadAdapter calls back into download() through the DownloadHandler this activity
        // implements.
        loadData(DatabaseRequestAsyncTask.TASK_INIT_TOPIC_LIST_WITH_DOWNLOAD, null, new DataListener<TopicEntry>() {
            @Override
            public void loaded(List<TopicEntry> topics) {
                adapter = new DownloadAdapter(DownloadActivity.this, topics, DownloadActivity.this);
                rcv.setAdapter(adapter);
            }
        });
    }

    @Override
    public void download(final TopicEntry topic) {
        // Taps on any topic are ignored while a download is running, even before its entry list
        // has loaded.
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        loadData(DatabaseRequestAsyncTask.TASK_INIT_DOWNLOAD_LIST, topic.id, new DataListener<DownloadEntry>() {
            @Override
            public void loaded(List<DownloadEntry> entries) {
                // THREAD_POOL_EXECUTOR lets this long task run beside the
                // DatabaseRequestAsyncTasks instead of queueing them behind it on the default
                // serial executor.
                new DownloadTask(topic, entries).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Fetches the pending files one after another, image before sound as DownloadEntry orders them.
     */
    private class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
        private final TopicEntry topic;
        private final List<DownloadEntry> entries;
        /**
         * Fixed at construction as the number of entries still to fetch; progress counts against
         * it.
         */
        private final int total;

        DownloadTask(TopicEntry topic, List<DownloadEntry> entries) {
            this.topic = topic;
            this.entries = entries;
            this.total = DownloadEntry.downloadCount(entries);
        }

        @Override
        protected void onPreExecute() {
            tvProgress.setVisibility(View.VISIBLE);
            // Called directly, on the main thread, so the text reads 0 of total before the first
            // file arrives.
            onProgressUpdate(0);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                DownloadEntry entry;
                // The loop ends when DownloadEntry.download returns null; an entry is marked
                // downloaded only after its file was fetched without error.
                while ((entry = DownloadEntry.download(entries)) != null) {
                    fetch(entry.getUrl(DownloadActivity.this), new File(entry.getPath(DownloadActivity.this)));
                    entry.downloaded();
                    // Done is total minus what remains; with 10 pending at the start and 3
                    // fetched, this publishes 3, shown as 3 of 10.
                    publishProgress(total - DownloadEntry.downloadCount(entries));
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... done) {
            tvProgress.setText(getString(R.string.text_downloading, done[0], total));
        }

        @Override
        protected void onPostExecute(Boolean isDone) {
            // Cleared before the outcome is shown, so the user can start another topic, or retry
            // this one, right away.
            isDownloading = false;
            tvProgress.setVisibility(View.GONE);
            if (isDone) {
                adapter.downloaded(topic);
            } else {
                Toast.makeText(DownloadActivity.this, R.string.alert_download_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Writes the file only once it has come whole, so a failed fetch leaves nothing behind.
     */
    private static void fetch(String url, File file) throws IOException {
        // Any non-200 reply, redirects included, throws before a file or directory is created.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(url + ": HTTP " + connection.getResponseCode());
            }
            // Creates the target's folders on first use; it does nothing if they already exist.
            file.getParentFile().mkdirs();
            // Bytes go to a ".part" sibling first, so the target path only appears once the whole
            // body has been written.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // A failed rename counts as a failed download, and the task stops there.
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            // Runs on every path, including the HTTP error, so the connection is always released.
            connection.disconnect();
        }
    }
}
