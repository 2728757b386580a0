/*
 * Bridges interstitial load results to the mediation listener. A failure is handed to
 * reportLoadError. A success stores the ad on the AbstractAdViewAdapter, attaches an
 * InterstitialEventForwarder for later events, then notifies the forwarder's adapter on the main
 * thread, logging and swallowing any RemoteException.
 */
package adapters;

import logging.AdLog;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.internal.AdEventForwarder;
import internal.IAdListener;

import ads.AdError;
import interstitial.AdController;
import interstitial.InterstitialLoadCallback;
import mediation.FunctionBase;
import common.ThreadChecks;

public final class InterstitialListenerAdapter extends InterstitialLoadCallback {
	public final AbstractAdViewAdapter adapter;
	public final FunctionBase listener;

	public InterstitialListenerAdapter(AbstractAdViewAdapter adapter, FunctionBase listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public final void onAdFailedToLoad(AdError error) {
		((AdEventForwarder) this.listener).reportLoadError(error);
	}

	@Override
	public final void onAdLoaded(Object loadedAd) {
		AbstractAdViewAdapter adViewAdapter = this.adapter;
		AdController interstitialAd = (AdController) loadedAd;

		// The ad is stored and its callback attached before onAdLoaded is sent, so anything
		// reacting to that notification already finds mInterstitialAd set; a loadedAd that is not
		// an AdController throws ClassCastException first.
		adViewAdapter.mInterstitialAd = interstitialAd;
		interstitialAd.setCallback(new InterstitialEventForwarder(adViewAdapter, this.listener));

		AdEventForwarder adapter = (AdEventForwarder) this.listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAdLoaded.");

		try {
			((IAdListener) adapter.adapter).onAdLoaded();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}
}
