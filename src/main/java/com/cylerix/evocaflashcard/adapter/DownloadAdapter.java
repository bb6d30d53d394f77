/*
 * Lists topics with their download state in a RecyclerView and passes taps to a DownloadHandler.
 * Each topic's downloadedPercent picks how its item looks. A value of -2 means the state is not
 * yet known: the item shows a spinner and starts a DatabaseRequestAsyncTask, whose reply is
 * written back into the topic before the item is rebound. A value of -1 means the topic is
 * downloaded, and any other value shows the download icon. downloaded() marks a topic as finished,
 * and a tap on a finished topic shows a toast instead of calling the handler.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.asynctask.DatabaseRequestAsyncTask;
import com.cylerix.evocaflashcard.entry.TopicEntry;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private Context context;
    private List<TopicEntry> topics;
    private DownloadHandler downloadHandler;

    public DownloadAdapter(Context context, List<TopicEntry> topics, DownloadHandler downloadHandler) {
        this.context = context;
        this.topics = topics;
        this.downloadHandler = downloadHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_download, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TopicEntry topic = topics.get(position);
        holder.topic = topic;
        // All three icons are hidden first so a recycled holder shows only the icon for the
        // current state.
        holder.ivCancel.setVisibility(View.GONE);
        holder.ivDownload.setVisibility(View.GONE);
        holder.ivDownloaded.setVisibility(View.GONE);
        if (topic.downloadedPercent == -2) { // checking
            holder.pb.setVisibility(View.VISIBLE);
            final DatabaseRequestAsyncTask databaseRequestAsyncTask =
                    new DatabaseRequestAsyncTask(context, new Handler(new Handler.Callback() {
                        // Holds the topic this request was made for, because by the time the reply
                        // arrives the holder may have been rebound to a different topic.
                        TopicEntry curr = topic;
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg != null && msg.obj != null) {
                                // The reply is applied only if the holder still shows the topic it
                                // was requested for, compared by id.
                                if (holder.topic.id == curr.id) {
                                    // msg.obj must be an Integer. A reply of -1 rebinds the item
                                    // with the downloaded icon, a reply of -2 starts another
                                    // check, and any other value shows the download icon.
                                    holder.topic.downloadedPercent = (Integer) msg.obj;
                                    notifyItemChanged(topics.indexOf(topic));
                                }
                            }
                            // Returning false lets the Handler fall back to its own handleMessage.
                            return false;
                        }
                    }));
            databaseRequestAsyncTask.setTask(DatabaseRequestAsyncTask.TASK_INIT_DOWNLOAD_PERCENT);
            databaseRequestAsyncTask.setData(topic.id);
            // THREAD_POOL_EXECUTOR lets the checks for several items run in parallel instead of
            // queuing on AsyncTask's default serial executor.
            databaseRequestAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (topic.downloadedPercent == -1) {
            holder.pb.setVisibility(View.GONE);
            holder.ivDownloaded.setVisibility(View.VISIBLE);
        } else {
            holder.pb.setVisibility(View.GONE);
            holder.ivDownload.setVisibility(View.VISIBLE);
        }
        holder.tvMean.setText(topic.title);
    }

    @Override
    public int getItemCount() {
        return this.topics != null ? this.topics.size() : 0;
    }

    /**
     * Sets the downloaded state and then rebinds only that item, which it finds in the list with
     * indexOf.
     */
    public void downloaded(TopicEntry topic) {
        topic.downloadedPercent = -1;
        notifyItemChanged(topics.indexOf(topic));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb)
        View pb;
        @BindView(R.id.tv_mean)
        TextView tvMean;
        @BindView(R.id.ivCancel)
        ImageView ivCancel;
        @BindView(R.id.ivDownload)
        ImageView ivDownload;
        @BindView(R.id.ivDownloaded)
        ImageView ivDownloaded;
        TopicEntry topic;


        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        @OnClick(R.id.ln_container)
        void download() {
            // Only -1 counts as done; any other value, including -2 while the check is still
            // running, goes to the handler.
            if (topic.downloadedPercent == -1) {
                Toast.makeText(context, R.string.text_data_downloaded, Toast.LENGTH_SHORT).show();
                return;
            } else {
                downloadHandler.download(topic);
            }
        }
    }

    /**
     * Implemented by the adapter's owner to start fetching a topic; the adapter only calls it.
     */
    public interface DownloadHandler {
        void download(TopicEntry topic);
    }

}
