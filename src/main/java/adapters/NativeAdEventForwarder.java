/*
 * Forwards native ad lifecycle events to the mediation listener, which must be an
 * AdEventForwarder. Open and close pass straight to the forwarder's adapter as an IAdListener on
 * the main thread. Clicks and impressions are first gated by the forwarder's output and listener
 * fields, and load failures go to reportFailedLoad. Every remote call logs and swallows
 * RemoteException.
 */
package adapters;

import logging.AdLog;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.internal.AdEventForwarder;
import internal.IAdListener;

import ads.AdError;
import ads.AdListener;
import mediation.NativeAdListener;
import nativead.CustomNativeAd;
import nativead.UnifiedNativeAd;
import common.ThreadChecks;

public final class NativeAdEventForwarder extends AdListener implements UnifiedNativeAd.OnLoadedListener, CustomNativeAd.OnLoadedListener, CustomNativeAd.OnClickListener {
	public final AbstractAdViewAdapter adapter;
	public final NativeAdListener listener;

	public NativeAdEventForwarder(AbstractAdViewAdapter adapter, NativeAdListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public final void onAdLoaded() {

	}

	@Override
	public final void onAdFailedToLoad(AdError error) {
		((AdEventForwarder) this.listener).reportFailedLoad(error);
	}

	@Override
	public final void onAdOpened() {
		AdEventForwarder adapter = (AdEventForwarder) listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAdOpened.");

		try {
			((IAdListener) adapter.adapter).onAdOpened();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}

	@Override
	public final void onAdClosed() {
		AdEventForwarder adapter = (AdEventForwarder) listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		AdLog.info("Adapter called onAdClosed.");

		try {
			((IAdListener) adapter.adapter).onAdClosed();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}

	@Override
	public final void onAdClicked() {
		AdEventForwarder adapter = (AdEventForwarder) listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		// The forwarder's listener field is expected to hold a NativeAdData and its output field a
		// CustomNativeAd; either wrong type throws ClassCastException.
		NativeAdData mListener = (NativeAdData) adapter.listener;
		CustomNativeAd mPublisherListener = (CustomNativeAd) adapter.output;
		// A custom native ad, when present, bypasses the flag check entirely. Without one, a
		// missing NativeAdData logs a warning and drops the click, and a NativeAdData with
		// overrideClickHandling false logs and drops it; only true reaches onAdClicked.
		if (mPublisherListener == null) {
			if (mListener == null) {
				AdLog.warn("#007 Could not call remote method.", null);
				return;
			}

			if (!mListener.overrideClickHandling) {
				AdLog.info("Could not call onAdClicked since setOverrideClickHandling is not set to true");
				return;
			}
		}

		AdLog.info("Adapter called onAdClicked.");

		try {
			((IAdListener) adapter.adapter).onAdClicked();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}

	@Override
	public final void onAdImpression() {
		AdEventForwarder adapter = (AdEventForwarder) listener;
		adapter.getClass();
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		NativeAdData mListener = (NativeAdData) adapter.listener;
		CustomNativeAd mPublisherListener = (CustomNativeAd) adapter.output;
		// Same gate as clicks but on overrideImpressionRecording. Since NativeAdData's constructor
		// sets it true, an impression is dropped only when the data is null or the flag was
		// cleared afterwards.
		if (mPublisherListener == null) {
			if (mListener == null) {
				AdLog.warn("#007 Could not call remote method.", null);
				return;
			}

			if (!mListener.overrideImpressionRecording) {
				AdLog.info("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
				return;
			}
		}

		// This log line is written only after the gate passes, so a dropped impression never logs
		// this message.
		AdLog.info("Adapter called onAdImpression.");

		try {
			((IAdListener) adapter.adapter).onAdImpression();
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
		}
	}
}
