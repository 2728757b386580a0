/*
 * Keeps the listener and list position needed to go on after an interstitial. Whether a() or c()
 * runs, it loads the next interstitial for the listener's activity and then opens the fact
 * fragment at that position.
 */
package com.garrelor.amazingfactsinhindi.activity;

import ads.AdManager;

public final class CategoryAdCallback extends g4.d_2 {
    public final CategoriesViewActivity.CategoriesViewListener listener;
    public final int position;

    public CategoryAdCallback(CategoriesViewActivity.CategoriesViewListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void a() {
        AdManager.loadInterstitial(listener.activity);
        CategoriesViewActivity.openFactFragment(listener.activity, position);
    }

    @Override
    public void c() {
        AdManager.loadInterstitial(listener.activity);
        CategoriesViewActivity.openFactFragment(listener.activity, position);
    }
}
