package com.cylerix.evocaflashcard.listener;

/**
 * Callbacks invoked by the purchase popup. On every button dismiss runs first, followed by
 * purchase or continueWithAds.
 */
public interface PurchasePopupListener {
    void dismiss();
    void purchase();
    void continueWithAds();
}
