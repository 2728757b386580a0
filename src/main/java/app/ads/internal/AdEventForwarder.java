/*
 * Forwards ad and media events by casting three untyped fields to whatever each method needs, so
 * the constructor used decides which methods can run without a ClassCastException. The tag
 * constructor seeds a zzrg. initialize then stores the TimeAdjuster and opens a SampleOutput,
 * after which onSampleAvailable writes each sample with a time taken from the adjuster. The
 * three-argument constructor serves onHtmlLoadResult and recordMessage. The AdapterListener
 * constructor serves the failure reports, which log on the main thread and pass the error to the
 * remote listener.
 */
package app.ads.internal;

import android.os.RemoteException;

import app.ads.api.AdError;
import app.ads.logging.AdLog;
import app.ads.mediation.BannerAdListener;
import app.ads.mediation.InterstitialAdListener;
import app.ads.mediation.NativeAdListener;
import app.ads.runtime.AdRuntime;
import app.ads.util.DeviceInfo;
import app.common.internal.ThreadChecks;

import com.google.android.gms.internal.ads.zzrg;

public final class AdEventForwarder
    implements BannerAdListener,
        InterstitialAdListener,
        NativeAdListener,
        LoadResultListener,
        ResultCallback,
        PayloadReader {

  /**
   * Holds a zzrg, an AdapterListener, a VideoAdRequest or an AdWebView, depending on the caller;
   * onSampleAvailable swaps in a new zzrg when the offset changes.
   */
  public Object adapter;
  /**
   * Holds the TimeAdjuster after initialize, otherwise an AdWebView or a MessageForwarder.
   */
  public Object listener;
  /**
   * Holds the SampleOutput after initialize, otherwise a CompletionSignal or a MessageStore.
   */
  public Object output;

  public AdEventForwarder(Object adapter, Object listener, Object output) {
    this.adapter = adapter;
    this.listener = listener;
    this.output = output;
  }

  @Override
  public void initialize(
      TimeAdjuster source,
      TrackOutputs outputs,
      TrackIds format) {
    // Must run before onSampleAvailable, which needs listener to be a non-null TimeAdjuster and
    // output to be a SampleOutput.
    this.listener = source;
    format.generate();
    format.verify();
    // The track is requested only after generate() and verify() on the ids; it is kept in output
    // and first given the zzrg from adapter, so adapter must already hold one.
    SampleOutput trackOutput = outputs.track(format.trackId, 5);
    this.output = trackOutput;
    trackOutput.format((zzrg) adapter);
  }

  @Override
  public void onSampleAvailable(ParseBuffer sample) {
    StateChecks.checkStateNotNull(
        (TimeAdjuster) listener);
    int sdkVersion = PlatformInfo.sdkVersion;
    long positionUs =
        ((TimeAdjuster) listener).getTimeOffsetUs();
    // With no offset yet, the sample is dropped: no format, data or metadata reaches the output.
    if (positionUs == -9223372036854775807L) {
      return;
    }
    // An offset that differs from B produces a copied zzrg with subsampleOffsetUs set, and it is
    // sent to the output before this sample's data; the check repeats for each sample.
    if (positionUs != ((zzrg) adapter).B) {
      zzrg format = (zzrg) adapter;
      FormatBuilder builder = new FormatBuilder(format);
      builder.subsampleOffsetUs = positionUs;
      adapter = new zzrg(builder);
      ((SampleOutput) output).format((zzrg) adapter);
    }
    // All unread bytes are written, for example position 3 and limit 10 give 7, and the same count
    // is passed as the metadata size.
    int bytesLeft = sample.limit - sample.position;
    ((SampleOutput) output)
        .sampleData(sample, bytesLeft);

    // Time of the last adjusted sample, else the first sample time, else unset
    TimeAdjuster adjuster = (TimeAdjuster) listener;
    long sampleTimeUs;
    // Reading the adjuster's fields under its lock keeps the offset and the last time from mixing
    // different updates.
    synchronized (adjuster) {
      if (adjuster.lastSampleTimeUs != -9223372036854775807L) {
        // For example, offset 500 and last sample 2000 give 2500; the first-sample branch adds no
        // offset.
        sampleTimeUs = adjuster.timeOffsetUs + adjuster.lastSampleTimeUs;
      } else if (adjuster.firstSampleTimeUs != Long.MAX_VALUE) {
        sampleTimeUs = adjuster.firstSampleTimeUs;
      } else {
        sampleTimeUs = -9223372036854775807L;
      }
    }
    ((SampleOutput) output)
        .sampleMetadata(
            sampleTimeUs,
            1,
            bytesLeft,
            0,
            null);
  }

  /**
   * Main-thread only; logs the error's code, message and domain, then converts the error and
   * passes it to the AdapterListener held in adapter.
   */
  public void reportLoadFailure(AdError error) {
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    String msg = error.message;
    String domain = error.domain;
    int code = error.code;
    // String.valueOf lets a null message or domain print as null; the StringBuilder argument is
    // only an initial capacity.
    AdLog.debug(
        new StringBuilder(
                String.valueOf(msg).length()
                    + 97
                    + String.valueOf(domain).length())
            .append("Adapter called onAdFailedToLoad with error. ErrorCode: ")
            .append(code)
            .append(". ErrorMessage: ")
            .append(msg)
            .append(". ErrorDomain: ")
            .append(domain)
            .toString());
    // A RemoteException is logged and swallowed, so the caller never learns that the error was not
    // delivered.
    try {
      ((AdapterListener) adapter).onAdFailedToLoadWithError(error.toErrorInfo());
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /**
   * Same steps and log text as reportLoadFailure.
   */
  public void reportLoadError(AdError error) {
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    String msg = error.message;
    String domain = error.domain;
    int code = error.code;
    AdLog.debug(
        new StringBuilder(
                String.valueOf(msg).length()
                    + 97
                    + String.valueOf(domain).length())
            .append("Adapter called onAdFailedToLoad with error. ErrorCode: ")
            .append(code)
            .append(". ErrorMessage: ")
            .append(msg)
            .append(". ErrorDomain: ")
            .append(domain)
            .toString());
    try {
      ((AdapterListener) adapter).onAdFailedToLoadWithError(error.toErrorInfo());
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /**
   * Same steps and log text as reportLoadFailure.
   */
  public void reportFailedLoad(AdError error) {
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    String msg = error.message;
    String domain = error.domain;
    int code = error.code;
    AdLog.debug(
        new StringBuilder(
                String.valueOf(msg).length()
                    + 97
                    + String.valueOf(domain).length())
            .append("Adapter called onAdFailedToLoad with error. ErrorCode: ")
            .append(code)
            .append(". ErrorMessage: ")
            .append(msg)
            .append(". ErrorDomain: ")
            .append(domain)
            .toString());
    try {
      ((AdapterListener) adapter).onAdFailedToLoadWithError(error.toErrorInfo());
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  @Override
  public void onHtmlLoadResult(boolean resultOk) {
    // Here the fields must hold the request, its web view and the signal to complete.
    VideoAdRequest request = (VideoAdRequest) adapter;
    AdWebView webView = (AdWebView) listener;
    CompletionSignal signal = (CompletionSignal) output;
    if (resultOk) {
      // A missing video listener or video host only skips the hookup; the signal still completes.
      if (request.details.videoListener != null && webView.getVideoHost() != null) {
        webView.getVideoHost().setVideoListener(request.details.videoListener);
      }
      signal.complete();
      return;
    }
    // Throws NullPointerException when request is null; the result is discarded.
    request.getClass();
    signal.fail(new AdLoadException(1, "Html video Web View failed to load."));
  }

  @Override
  public void recordMessage(Object message) {
    String msg = (String) message;
    // With storeMessages off, the message goes straight to the forwarder and nothing is stored.
    if (!((AdWebView) adapter).getAdConfig().storeMessages) {
      ((MessageForwarder) listener).forward(msg);
      return;
    }
    AdRuntime.INSTANCE.clock.getClass();
    long timestamp = System.currentTimeMillis();
    String cmp = ((AdWebView) adapter).getAdInfo().adId;
    boolean inApp = DeviceInfo.isInApp(
        ((AdWebView) adapter).getContext());
    // Records type 2 when in app and 1 otherwise, together with the system time and the ad id.
    MessageRecord entry =
        new MessageRecord(inApp ? 2 : 1, timestamp, cmp, msg);
    ((MessageStore) output).add(entry);
  }

  @Override
  public void onError(Throwable e) {}

  public AdEventForwarder(AdapterListener remote) {
    this.adapter = remote;
  }

  /**
   * Reports error code 0 through the older onAdFailedToLoad call, with the same thread check and
   * RemoteException handling.
   */
  public void reportGenericLoadFailure() {
    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onAdFailedToLoad with error 0.");
    try {
      ((AdapterListener) adapter).onAdFailedToLoad(0);
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /**
   * Only adapter is set, so initialize must still run before any sample is handled.
   */
  public AdEventForwarder(String tag) {
    FormatBuilder builder = new FormatBuilder();
    builder.mimeType = tag;
    zzrg format = new zzrg(builder);
    this.adapter = format;
  }
}
