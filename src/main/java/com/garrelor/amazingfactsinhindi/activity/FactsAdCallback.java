/*
 * Keeps a details screen and one Facts item. Whether a() or c() runs, it starts a DownloadTask
 * keyed by the fact's id on the fact's image, then loads another interstitial for that screen.
 */
package com.garrelor.amazingfactsinhindi.activity;

import com.garrelor.amazingfactsinhindi.model.Facts;

import ads.AdManager;

public final class FactsAdCallback extends g4.d_2 {
    public final ActivityFactsDetails details;
    public final Facts facts;

    public FactsAdCallback(ActivityFactsDetails details, Facts facts) {
        this.details = details;
        this.facts = facts;
    }

    @Override
    public void a() {
        details.new DownloadTask(facts.getId()).execute(facts.getImage());
        AdManager.loadInterstitial(details);
    }

    @Override
    public void c() {
        details.new DownloadTask(facts.getId()).execute(facts.getImage());
        AdManager.loadInterstitial(details);
    }
}
