// Stand-ins for the Mobile Ads and ExoPlayer internals (not served) that AdEventForwarder works with.
package app.ads.internal;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzrg;

interface AdapterListener {
  void onAdFailedToLoad(int code) throws RemoteException;

  void onAdFailedToLoadWithError(zzbcr error) throws RemoteException;
}

interface LoadResultListener {
  void onHtmlLoadResult(boolean resultOk);
}

interface ResultCallback {
  void recordMessage(Object message);

  void onError(Throwable e);
}

interface PayloadReader {
  void initialize(TimeAdjuster adjuster, TrackOutputs outputs, TrackIds ids);

  void onSampleAvailable(ParseBuffer sample);
}

interface TrackOutputs {
  SampleOutput track(int id, int type);
}

interface SampleOutput {
  void format(zzrg format);

  void sampleData(ParseBuffer data, int length);

  void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

final class TimeAdjuster {
  long firstSampleTimeUs = Long.MAX_VALUE;
  long timeOffsetUs;
  long lastSampleTimeUs = -9223372036854775807L;

  long getTimeOffsetUs() {
    return timeOffsetUs;
  }
}

/**
 * Ids here start at 0 and rise by 1 on each generate() call. ExoPlayer's TrackIdGenerator, by
 * contrast, starts from the first id it is given, steps by its given increment and also carries a
 * format id prefix.
 */
final class TrackIds {
  int trackId = -1;

  void generate() {
    trackId++;
  }

  void verify() {
    if (trackId < 0) {
      throw new IllegalStateException("generate() must be called before the id is read.");
    }
  }
}

final class ParseBuffer {
  byte[] data;
  int position;
  int limit;
}

final class StateChecks {
  static <T> T checkStateNotNull(T value) {
    if (value == null) {
      throw new IllegalStateException();
    }
    return value;
  }
}

final class PlatformInfo {
  static final int sdkVersion = Build.VERSION.SDK_INT;
}

final class VideoAdRequest {
  VideoDetails details;
}

final class VideoDetails {
  Object videoListener;
}

interface VideoHost {
  void setVideoListener(Object listener);
}

interface AdWebView {
  VideoHost getVideoHost();

  WebViewAdConfig getAdConfig();

  AdInfo getAdInfo();

  Context getContext();
}

final class WebViewAdConfig {
  boolean storeMessages;
}

final class AdInfo {
  String adId;
}

interface CompletionSignal {
  void complete();

  void fail(AdLoadException e);
}

final class AdLoadException extends Exception {
  final int code;

  AdLoadException(int code, String message) {
    super(message);
    this.code = code;
  }
}

interface MessageForwarder {
  void forward(String message);
}

final class MessageRecord {
  final int source;
  final long timestamp;
  final String adId;
  final String message;

  MessageRecord(int source, long timestamp, String adId, String message) {
    this.source = source;
    this.timestamp = timestamp;
    this.adId = adId;
    this.message = message;
  }
}

interface MessageStore {
  void add(MessageRecord record);
}
