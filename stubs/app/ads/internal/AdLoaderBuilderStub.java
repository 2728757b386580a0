// Stand-ins for the Mobile Ads ad loader builder internals (not served) of AdManagerBuilder.
package app.ads.internal;

import android.content.Context;
import android.os.IBinder;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbij;
import com.google.android.gms.internal.ads.zzblk;
import com.google.android.gms.internal.ads.zzbrm;
import java.util.ArrayList;

abstract class AdLoaderBuilderStub {
  abstract void setBannerListener(BannerLoadedListener listener, zzbdd adSize);

  abstract void setFormatOptions(zzbrm options);

  abstract void setAdManagerViewOptions(AdManagerAdViewOptions options);

  abstract void addCustomTemplate(String id, CustomTemplateListener listener, CustomClickListener click);

  abstract AdLoaderHandle createLoader();

  abstract void setPublisherAdViewListener(PublisherAdViewListener listener);

  abstract void setAdListener(AdEventCallback listener);

  abstract void setAppInstallListener(AppInstallAdListener listener);

  abstract void setPublisherViewOptions(PublisherAdViewOptions options);

  abstract void setContentListener(ContentAdListener listener);

  abstract void setCorrelator(CorrelatorHandle correlator);

  abstract void setUnifiedNativeListener(UnifiedNativeAdListener listener);

  abstract void setNativeOptions(zzblk options);
}

interface AdEventCallback {}

interface AdLoaderHandle {}

interface AppInstallAdListener {}

interface BannerLoadedListener {}

interface ContentAdListener {}

interface CorrelatorHandle {}

interface CustomClickListener {}

interface CustomTemplateListener {}

interface PublisherAdViewListener {}

interface UnifiedNativeAdListener {}

final class ListenerMap<K, V> extends SimpleArrayMap<K, V> {
  int size;

  ListenerMap() {}

  ListenerMap(ListenerMap<K, V> map) {
    super(map);
    size = size();
  }

  @Override
  public V put(K key, V value) {
    V old = super.put(key, value);
    size = size();
    return old;
  }
}

class ListenerRegistry {
  BannerLoadedListener bannerLoadedListener;
  PublisherAdViewListener publisherAdViewListener;
  AppInstallAdListener appInstallListener;
  ContentAdListener contentListener;
  UnifiedNativeAdListener unifiedNativeListener;
  ListenerMap<String, CustomTemplateListener> templateListeners = new ListenerMap<>();
  ListenerMap<String, CustomClickListener> clickListeners = new ListenerMap<>();
}

final class ListenerSet extends ListenerRegistry {
  ListenerSet(ListenerRegistry registry) {
    bannerLoadedListener = registry.bannerLoadedListener;
    publisherAdViewListener = registry.publisherAdViewListener;
    appInstallListener = registry.appInstallListener;
    contentListener = registry.contentListener;
    unifiedNativeListener = registry.unifiedNativeListener;
    templateListeners = new ListenerMap<>(registry.templateListeners);
    clickListeners = new ListenerMap<>(registry.clickListeners);
  }
}

final class AdRequestOptions {
  String adUnitId;
  zzbdd adSize;
  zzbrm formatOptions;
  zzbij videoOptions;
  zzblk nativeOptions;
  AdManagerAdViewOptions adManagerViewOptions;
  PublisherAdViewOptions publisherViewOptions;
  boolean viewOptionFlag;
  IBinder viewOptionDelegate;
  CorrelatorHandle correlator;
  ArrayList<String> formatTypes;
  ArrayList<String> templateIds;
}

final class BuiltAdLoader implements AdLoaderHandle {
  BuiltAdLoader(Context context, ComponentFactory factory, AdRequestOptions options, ListenerSet listeners,
      AdEventCallback callback) {}
}
