/*
 * The launcher screen. It shows a language overlay until a language is stored, then loads the
 * topic list and a horizontal row of random new words. Choosing a language from the overlay or
 * from the menu stores it and reloads both lists. The options menu opens the favourite and
 * download screens and a remove-ads popup. The popup reports back through PurchasePopupListener,
 * and the purchase goes through Billing.
 */
package com.cylerix.evocaflashcard.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.adapter.LanguageAdapter;
import com.cylerix.evocaflashcard.adapter.NewWordAdapter;
import com.cylerix.evocaflashcard.adapter.TopicAdapter;
import com.cylerix.evocaflashcard.asynctask.DatabaseRequestAsyncTask;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.layout.PurchasePopupLayout;
import com.cylerix.evocaflashcard.listener.PurchasePopupListener;

import java.util.Arrays;
import java.util.List;

import billing.Billing;

/**
 * The launcher: the language list until one is chosen, then five new words and the topics.
 */
public class MainActivity extends AbsActivity implements LanguageAdapter.LanguageHandler, PurchasePopupListener {
    /**
     * The product id passed to Billing when the user buys ad removal.
     */
    private static final String SKU_REMOVE_ADS = "remove_ads";

    @BindView(R.id.rcv_new_word)
    RecyclerView rcvNewWord;
    @BindView(R.id.rcv_topic)
    RecyclerView rcvTopic;
    @BindView(R.id.ln_language)
    View lnLanguage;
    @BindView(R.id.rcv_language)
    RecyclerView rcvLanguage;

    /**
     * Non-null only after the remove-ads menu item has been chosen; dismiss() relies on that.
     */
    private Dialog purchaseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        rcvNewWord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvTopic.setLayoutManager(new LinearLayoutManager(this));
        rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        // The language list is bound on every start, even when the overlay stays hidden, so the
        // menu item can show it at once.
        rcvLanguage.setAdapter(new LanguageAdapter(this, Arrays.asList(Language.values()), this));

        // A null stored language means first run: the overlay is shown and no lists load until
        // selected() is called.
        if (LanguageController.get(this) == null) {
            lnLanguage.setVisibility(View.VISIBLE);
        } else {
            LanguageController.init(this);
            loadData();
        }
    }

    @Override
    public void selected(Language language) {
        // Stores the choice before loading, so the requests below already run with the new
        // language.
        LanguageController.selected(this, language);
        lnLanguage.setVisibility(View.GONE);
        loadData();
    }

    /**
     * Two independent requests whose answers may arrive in either order. Each one replaces only
     * its own adapter. An empty or failed result shows AbsActivity's toast and leaves the previous
     * adapter in place.
     */
    private void loadData() {
        loadData(DatabaseRequestAsyncTask.TASK_INIT_TOPIC_LIST, null, new DataListener<TopicEntry>() {
            @Override
            public void loaded(List<TopicEntry> topics) {
                rcvTopic.setAdapter(new TopicAdapter(MainActivity.this, topics));
            }
        });
        loadData(DatabaseRequestAsyncTask.TASK_INIT_RANDOM_NEWS_WORDS, null, new DataListener<VocaEntry>() {
            @Override
            public void loaded(List<VocaEntry> words) {
                rcvNewWord.setAdapter(new NewWordAdapter(MainActivity.this, words));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinding reads each topic's challenge progress again.
        if (rcvTopic.getAdapter() != null) {
            rcvTopic.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                startActivity(new Intent(this, FavoriteActivity.class));
                return true;
            case R.id.action_download:
                startActivity(new Intent(this, DownloadActivity.class));
                return true;
            case R.id.action_language:
                // Only shows the overlay; the current lists stay until a language is chosen.
                lnLanguage.setVisibility(View.VISIBLE);
                return true;
            case R.id.action_remove_ads:
                purchaseDialog = new Dialog(this);
                purchaseDialog.setContentView(new PurchasePopupLayout(this, this));
                purchaseDialog.show();
                // The width is set after show(), once the dialog window is laid out, so that the
                // popup spans the full screen width.
                purchaseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void dismiss() {
        // Only reached from the popup, which exists only after purchaseDialog has been assigned.
        purchaseDialog.dismiss();
    }

    @Override
    public void purchase() {
        // The dialog is left open here; the result only produces a toast.
        Billing.purchase(SKU_REMOVE_ADS, new Billing.PurchaseListener() {
            @Override
            public void purchased(boolean paid) {
                Toast.makeText(MainActivity.this, paid ? R.string.alert_purchased : R.string.alert_purchase_failed,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void continueWithAds() {
        // The popup is already closed; the app goes on as before.
    }
}
