/*
 * Relays banner ad, click and app-event callbacks to the mediation side. Every handler except load
 * failure follows one path: cast the stored listener to AdEventForwarder, require the main thread,
 * log, then invoke the same-named method on that forwarder's adapter field as an IAdListener. A
 * RemoteException from that last call is logged as a warning and swallowed, so the ad SDK callback
 * never sees it.
 */
package adapters;

import logging.AdLog;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.internal.AdEventForwarder;
import internal.BannerEventListener;
import internal.IAdListener;

import ads.AdError;
import ads.AdListener;
import appevents.AppEventListener;
import mediation.BannerAdListener;
import common.ThreadChecks;

public final class BannerListenerAdapter extends AdListener implements AppEventListener, BannerEventListener {
	/**
	 * Must be an AdEventForwarder at runtime, because every handler casts it; any other
	 * BannerAdListener fails with ClassCastException on the first event.
	 */
	public final BannerAdListener listener;

	public BannerListenerAdapter(AbstractAdViewAdapter adapter, BannerAdListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onAppEvent(String name, String info) {
		AdEventForwarder adapter = (AdEventForwarder) this.listener;
		// getClass() on a null listener throws NullPointerException here, before the thread check
		// or logging runs.
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAppEvent.");

		try {
			((IAdListener) adapter.adapter).onAppEvent(name, info);
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}

	@Override
	public final void onAdClosed() {
		AdEventForwarder adapter = (AdEventForwarder) this.listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAdClosed.");

		try {
			((IAdListener) adapter.adapter).onAdClosed();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}

	/**
	 * Load failures skip the thread check and logging that the other handlers do; the error goes
	 * straight to reportLoadFailure.
	 */
	@Override
	public final void onAdFailedToLoad(AdError error) {
		((AdEventForwarder) this.listener).reportLoadFailure(error);
	}

	@Override
	public final void onAdLoaded() {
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

	@Override
	public final void onAdOpened() {
		AdEventForwarder adapter = (AdEventForwarder) this.listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAdOpened.");

		try {
			((IAdListener) adapter.adapter).onAdOpened();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}

	/**
	 * Clicks are forwarded unconditionally here, unlike the native forwarder, which gates them on
	 * override flags.
	 */
	@Override
	public final void onAdClicked() {
		AdEventForwarder adapter = (AdEventForwarder) this.listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAdClicked.");

		try {
			((IAdListener) adapter.adapter).onAdClicked();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}
}
