/*
 * Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview), which is not served for
 * this support-library app: a dimmed overlay over the window showing one tip and its dismiss word.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    MaterialShowcaseView(Activity activity, String content, String dismissText, final Runnable onDismiss) {
        super(activity);
        // A plain dimmed overlay with no cut-out around a target, unlike the library, which clears
        // a shape over the highlighted view.
        setBackgroundColor(0xDD000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        TextView tvContent = new TextView(activity);
        tvContent.setText(content);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(18);
        TextView tvDismiss = new TextView(activity);
        tvDismiss.setText(dismissText);
        tvDismiss.setTextColor(Color.YELLOW);
        tvDismiss.setTextSize(20);
        tvDismiss.setPadding(0, 32, 0, 0);
        tvDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MaterialShowcaseView.this);
                onDismiss.run();
            }
        });
        box.addView(tvContent);
        box.addView(tvDismiss);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
