package com.cylerix.evocaflashcard.activity.abs;

import android.view.Menu;
import android.view.MenuItem;

import com.cylerix.evocaflashcard.R;

/**
 * A screen of words whose menu switches between all words and those not yet remembered.
 */
public abstract class FilterActivity extends AbsActivity {

    /**
     * Shows every word when showAll, else only those not remembered; false while no word is shown.
     */
    protected abstract boolean filter(boolean showAll);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter && filter(item.isChecked())) {
            item.setChecked(!item.isChecked());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
