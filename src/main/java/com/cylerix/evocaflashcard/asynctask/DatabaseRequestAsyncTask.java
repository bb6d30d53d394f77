/*
 * Runs one MainDatabase query off the main thread and passes the result to a Handler. Before
 * execute, the caller sets a task code (the default is the topic list) and, for codes that take an
 * argument, data. doInBackground chooses the query by code, and onPostExecute places the result in
 * a Message's obj field. An unknown code yields Boolean false.
 */
package com.cylerix.evocaflashcard.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.cylerix.evocaflashcard.database.MainDatabase;

public class DatabaseRequestAsyncTask extends AsyncTask<Void, Void, Object> {
    private Context context;
    private Handler handler;
    private int task;
    /**
     * Must hold an Integer for codes 2, 4, 6 and 7, because doInBackground casts it to int.
     */
    private Object data;

    public static final int TASK_INIT_TOPIC_LIST = 1;
    public static final int TASK_INIT_VOCA_LIST = 2;
    public static final int TASK_INIT_RANDOM_NEWS_WORDS = 3;
    public static final int TASK_INIT_LESSONS_BY_TOPIC = 4;
    public static final int TASK_INIT_TOPIC_LIST_WITH_DOWNLOAD = 5;
    public static final int TASK_INIT_DOWNLOAD_LIST = 6;
    public static final int TASK_INIT_DOWNLOAD_PERCENT = 7;

    public DatabaseRequestAsyncTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Without a setTask call, the task fetches the topic list.
        task = TASK_INIT_TOPIC_LIST;
    }

    /**
     * Must be called before execute, because doInBackground reads the code on the worker thread.
     */
    public void setTask(int task) {
        this.task = task;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result) {
        if (handler != null) {
            // Message.obtain takes a message from a shared pool; what is left at 0, so the
            // receiver can tell results apart only by the type of obj.
            final Message msg = Message.obtain();
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    protected Object doInBackground(Void... params) {
        // Each run opens its own MainDatabase instance with the stored context.
        MainDatabase database = new MainDatabase(context);
        switch (task) {
            case TASK_INIT_TOPIC_LIST:
                return database.getTopics();
            case TASK_INIT_VOCA_LIST:
                // The unboxing cast throws NullPointerException if data is null and
                // ClassCastException if it is not an Integer.
                return database.getVocabularies((int) data);
            case TASK_INIT_RANDOM_NEWS_WORDS:
                return database.getNewWords();
            case TASK_INIT_LESSONS_BY_TOPIC:
                return database.getLessonsByTopic((int) data);
            // Runs the same query as TASK_INIT_TOPIC_LIST; the codes differ only for the caller.
            case TASK_INIT_TOPIC_LIST_WITH_DOWNLOAD:
                return database.getTopics();
            case TASK_INIT_DOWNLOAD_LIST:
                return database.getDownloadList((int) data);
            case TASK_INIT_DOWNLOAD_PERCENT:
                return database.getDownloadedPercent((int) data);
            default:
                break;
        }
        // An unknown code sends Boolean false as the message's obj.
        return false;
    }
}
