/*
 * Stand-in for MaterialShowcaseSequence (uk.co.deanwild:materialshowcaseview): shows its tips one
 * after another, each once dismissed tells the listener its position, and a sequence id whose tips
 * were all dismissed is not shown again.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceId;
    private final SharedPreferences prefs;
    private final List<String[]> texts = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private OnSequenceItemDismissedListener listener;

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
        this.prefs = activity.getSharedPreferences("material_showcaseview_prefs", Activity.MODE_PRIVATE);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        this.listener = listener;
    }

    /**
     * The target is ignored, so nothing is highlighted, whereas the library draws its spotlight
     * around that view.
     */
    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        texts.add(new String[]{content, dismissText});
        return this;
    }

    public void start() {
        // Only a fully finished sequence is skipped; the library also saves partial progress and
        // resumes from the next unseen tip, while this stub restarts at the first one.
        if (prefs.getBoolean(sequenceId, false)) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                show(0);
            }
        }, config.delay);
    }

    private void show(final int position) {
        if (position >= texts.size()) {
            prefs.edit().putBoolean(sequenceId, true).apply();
            return;
        }
        final MaterialShowcaseView[] item = new MaterialShowcaseView[1];
        item[0] = new MaterialShowcaseView(activity, texts.get(position)[0],
                texts.get(position)[1], new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDismiss(item[0], position);
                show(position + 1);
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(item[0]);
    }
}
