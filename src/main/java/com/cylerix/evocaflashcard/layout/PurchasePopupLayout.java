/*
 * Builds a popup view with a description and three buttons, and forwards the button clicks to a
 * PurchasePopupListener. The constructor stores the listener, inflates the popup layout into this
 * LinearLayout, binds the fields through ButterKnife, and then picks the texts according to
 * LocationController. Each button calls dismiss on the listener first. Purchase and continue then
 * call their own action, while cancel only dismisses.
 */
package com.cylerix.evocaflashcard.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.listener.PurchasePopupListener;
import com.cylerix.jporolibs.controller.LocationController;

public class PurchasePopupLayout extends LinearLayout {

    //Properties
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.vPurchase)
    TextView vPurchase;


    private View view;
    private PurchasePopupListener handler;

    //Initialize
    public PurchasePopupLayout(Context context, PurchasePopupListener handler) {
        super(context);
        this.handler = handler;
        // init must run before setup, because setup writes to the bound text views, and those stay
        // null until ButterKnife.bind runs.
        init();

        setup();
    }

    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_purchase_popup, this);
        ButterKnife.bind(this, view);
    }

    private void setup() {
        // One LocationController check selects both the description and the button text, so the
        // two strings always come from the same pair.
        this.tvDescription.setText(LocationController.Companion.isHighLivingStandards(getContext()) ? R.string.text_repquest_purchase2 : R.string.text_repquest_purchase);
        this.vPurchase.setText(LocationController.Companion.isHighLivingStandards(getContext()) ? R.string.btn_remove_ads2 : R.string.btn_remove_ads);
    }

    //OnEvent
    @OnClick(R.id.ivCancel)
    void cancel() {
        handler.dismiss();
    }

    @OnClick(R.id.vContinue)
    void continueWithAds() {
        // The listener receives dismiss before continueWithAds, so the popup is closed before the
        // action runs.
        handler.dismiss();
        handler.continueWithAds();
    }

    @OnClick(R.id.vPurchase)
    void purchase() {
        handler.dismiss();
        handler.purchase();
    }

}
