/*
 * Builds a local snapshot of native ad assets. It reads headline, body, call to action,
 * advertiser, rating, store, price and media view from the remote asset object, and takes images,
 * icon and video controller from NativeAdAssets fields. Each remote read sits in its own try
 * block, so one RemoteException leaves only that field null and the rest still load.
 */
package adapters;

import logging.AdLog;

import android.os.Bundle;
import android.os.RemoteException;

import ads.VideoController;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import app.ads.internal.NativeAdAssets;

import nativead.AdChoicesInfo;

import java.util.List;

public final class NativeAdData {
	public Object mediaView;
	public VideoController videoController;
	/**
	 * The constructor sets both override flags true. NativeAdEventForwarder forwards clicks and
	 * impressions without a custom native ad only when the matching flag is true.
	 */
	public boolean overrideClickHandling;
	public boolean overrideImpressionRecording;

	public String advertiser;
	public String body;
	public String callToAction;
	public String headline;

	public AdChoicesInfo icon;
	public List images;

	public Double starRating;
	public String store;
	public String price;

	public Bundle extras = new Bundle();

	public NativeAdData(NativeAdAssets assets) {
		try {
			this.headline = assets.remote.getHeadline();
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		this.images = assets.images;
		try {
			this.body = assets.remote.getBody();
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		this.icon = assets.icon;

		try {
			this.callToAction = assets.remote.getCallToAction();
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		try {
			this.advertiser = assets.remote.getAdvertiser();
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		try {
			// Example: a remote rating of 4.5 is stored as 4.5, while -1 becomes null.
			double rating = assets.remote.getStarRating();
			// -1 stands for "no rating"
			this.starRating = (rating == -1 ? null: rating);
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		try {
			this.store = assets.remote.getStore();
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		try {
			this.price = assets.remote.getPrice();
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		try {
			IObjectWrapper iObjectWrapper = assets.remote.getMediaView();
			this.mediaView = iObjectWrapper != null ? ObjectWrapper.unwrap(iObjectWrapper): null;
		} catch (RemoteException e) {
			AdLog.error("", e);
		}

		this.overrideImpressionRecording = true;
		this.overrideClickHandling = true;

		// The remote video controller is attached only when present, and the assets' controller is
		// kept afterwards even if this step threw.
		try {
			if (assets.remote.getVideoController() != null) {
				assets.videoController.setRemoteController(assets.remote.getVideoController());
			}
		} catch (RemoteException e) {
			AdLog.error("Exception occurred while getting video controller", e);
		}
		this.videoController = assets.videoController;
	}
}
