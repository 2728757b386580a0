// Stand-ins for the Mobile Ads click and view signal internals (not served) that SignalCollector uses.
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import java.nio.charset.StandardCharsets;

interface SignalSource {
  String getSignalForAd(Context context, String adUnitId, View view);

  String getViewSignal(Context context, View view);

  String getClickSignal(Context context, String adUnitId, View view, Activity activity);

  String getSignal(Context context);

  void processEvent(MotionEvent event);

  void recordTap(int x, int y, int metaState);
}

final class SignalCache {
  LatencyReporter reporter;
  Object handle;
}

interface LatencyReporter {
  void report(int code, int status, long latencyMs, String tag, Exception error);
}

final class Encoding {
  static final char[] ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();
}

final class SignalEncoder {
  static void initialize() {}

  static String encode(SignalMessage message, String adUnitId) {
    byte[] bytes = message.sessionId.getBytes(StandardCharsets.UTF_8);
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
  }
}

final class SignalMessage {
  String sessionId = "";

  static SignalMessageBuilder newBuilder() {
    return new SignalMessageBuilder();
  }

  int serializedSize() {
    int length = sessionId.getBytes(StandardCharsets.UTF_8).length;
    return length == 0 ? 0 : 1 + CodedOutput.uint32Size(length) + length;
  }
}

final class SignalMessageBuilder extends ProtoBuilder<SignalMessage, SignalMessageBuilder> {
  SignalMessageBuilder() {
    super(new SignalMessage());
  }

  SignalMessageBuilder setSessionId(String sessionId) {
    message.sessionId = sessionId;
    return this;
  }
}

final class SignalException extends Exception {
  SignalException(Throwable cause) {
    super(cause);
  }
}

final class TouchMetrics {
  Long startDelta;
  Long endDelta;
  Long scaledStartDelta;
  Long scaledEndDelta;
}

abstract class TouchSignalCollector extends SignalCollector {
  String sessionId;
  Object cacheKey;

  TouchSignalCollector(Context context) {
    super(context);
  }

  static SignalCache obtainCache(Context context, Object key) {
    SignalCache cache = sharedCollector;
    return cache != null ? cache : new SignalCache();
  }

  static void applyResult(Object result) {}

  abstract void collectViewSignals(SignalCache cache, SignalMessageBuilder builder, View view,
      Activity activity, boolean click);

  abstract Object collectContextSignals(SignalCache cache, Context context, SignalMessageBuilder builder);
}

final class Validation {
  static <T> T requireValue(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
