/*
 * Accumulates a native ad loader's configuration through setters that may be called in any order:
 * listeners go into assetRegistry and request settings into adOptions. createLoader then snapshots
 * the registry into a ListenerSet, derives the requested format codes and template ids from which
 * listeners are present, fills in a default ad size and hands everything to a new BuiltAdLoader.
 * It passes the builder's own adOptions instance rather than a new one, so setter calls made after
 * createLoader still change an object that loader holds.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbij;
import com.google.android.gms.internal.ads.zzblk;
import com.google.android.gms.internal.ads.zzbrm;

import java.util.ArrayList;

public final class AdManagerBuilder extends AdLoaderBuilderStub {
    public final ListenerRegistry assetRegistry = new ListenerRegistry();
    public final AdRequestOptions adOptions = new AdRequestOptions();
    public final Context context;
    public final ComponentFactory factory;
    /**
     * Stays null unless setAdListener is called, and is passed to the loader as is.
     */
    public AdEventCallback callbackListener;

    public AdManagerBuilder(AdComponentFactory factory, Context context, String adUnitId) {
        this.factory = factory;
        this.adOptions.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final void setBannerListener(BannerLoadedListener requestInfo, zzbdd options) {
        this.assetRegistry.bannerLoadedListener = requestInfo;
        this.adOptions.adSize = options;
    }

    @Override
    public final void setFormatOptions(zzbrm format) {
        this.adOptions.formatOptions = format;
        // Each call also resets videoOptions to a fixed new value, overwriting any earlier one.
        this.adOptions.videoOptions = new zzbij(false, true, false);
    }

    @Override
    public final void setAdManagerViewOptions(AdManagerAdViewOptions options) {
        this.adOptions.adManagerViewOptions = options;
        // A null argument clears the options but keeps whatever viewOptionFlag was set before.
        // setPublisherViewOptions writes the same flag, so whichever setter runs later wins.
        if (this.adOptions.adManagerViewOptions != null) {
            this.adOptions.viewOptionFlag = this.adOptions.adManagerViewOptions.m;
        }
    }

    @Override
    public final void addCustomTemplate(String key, CustomTemplateListener customTemplateCallback, CustomClickListener customClickCallback) {
        // A repeated key replaces the earlier template listener, while a null click listener
        // leaves any earlier click listener for that key in place.
        this.assetRegistry.templateListeners.put(key, customTemplateCallback);
        if (customClickCallback != null) {
            this.assetRegistry.clickListeners.put(key, customClickCallback);
        }

    }

    @Override
    public final AdLoaderHandle createLoader() {
        ListenerRegistry assetRegistry = this.assetRegistry;
        ListenerSet assets = new ListenerSet(assetRegistry);
        AdRequestOptions adOptions = this.adOptions;
        // Codes are appended in the fixed order of these checks, not in registration order: with
        // content, unified native and two templates registered, the list is ["2", "3", "7"].
        ArrayList <String>ares1 = new ArrayList();
        if (assets.publisherAdViewListener != null) {
            ares1.add(Integer.toString(6));
        }

        if (assets.appInstallListener != null) {
            ares1.add(Integer.toString(1));
        }

        if (assets.contentListener != null) {
            ares1.add(Integer.toString(2));
        }

        // One code stands for all templates, however many are registered.
        if (assets.templateListeners.size > 0) {
            ares1.add(Integer.toString(3));
        }

        if (assets.unifiedNativeListener != null) {
            ares1.add(Integer.toString(7));
        }

        adOptions.formatTypes = ares1;
        // Template ids follow the map's index order; with no templates the list is empty.
        ArrayList<String> ares2 = new ArrayList(assets.templateListeners.size);

        for (int i = 0; i < assets.templateListeners.size; ++i) {
            ares2.add((String) assets.templateListeners.keyAt(i));
        }

        adOptions.templateIds = ares2;
        // A default is filled in only when setBannerListener never supplied a size.
        if (this.adOptions.adSize == null) {
            this.adOptions.adSize = zzbdd.b();
        }

        return new BuiltAdLoader(this.context, this.factory, this.adOptions, assets, this.callbackListener);
    }

    @Override
    public final void setPublisherAdViewListener(PublisherAdViewListener onPublisherAdViewLoadedListener) {
        this.assetRegistry.publisherAdViewListener = onPublisherAdViewLoadedListener;
    }

    @Override
    public final void setAdListener(AdEventCallback adListener) {
        this.callbackListener = adListener;
    }

    @Override
    public final void setAppInstallListener(AppInstallAdListener onAppInstallAdLoadedListener) {
        this.assetRegistry.appInstallListener = onAppInstallAdLoadedListener;
    }

    @Override
    public final void setPublisherViewOptions(PublisherAdViewOptions options) {
        this.adOptions.publisherViewOptions = options;
        if (this.adOptions.publisherViewOptions != null) {
            this.adOptions.viewOptionFlag = this.adOptions.publisherViewOptions.m;
            this.adOptions.viewOptionDelegate = this.adOptions.publisherViewOptions.n;
        }

    }

    @Override
    public final void setContentListener(ContentAdListener onContentAdLoadedListener) {
        this.assetRegistry.contentListener = onContentAdLoadedListener;
    }

    @Override
    public final void setCorrelator(CorrelatorHandle correlator) {
        this.adOptions.correlator = correlator;
    }

    @Override
    public final void setUnifiedNativeListener(UnifiedNativeAdListener unifiedNativeAdLoadedListener) {
        this.assetRegistry.unifiedNativeListener = unifiedNativeAdLoadedListener;
    }

    @Override
    public final void setNativeOptions(zzblk adManagerAdViewOptions) {
        this.adOptions.nativeOptions = adManagerAdViewOptions;
    }
}
