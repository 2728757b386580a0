// Stand-ins for ExoPlayer's media source events inside the Mobile Ads SDK and the ads glue (not served) that ScriptScope uses.
package app.ads.internal;

import android.os.Bundle;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

interface MediaEventListener {
  void onMediaChanged(int windowIndex, PeriodId periodId, MediaLoadData data);

  void onLoadBegan(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data);

  void onLoadFinished(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data);

  void onLoadAborted(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data);

  void onLoadFailed(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data,
      IOException error, boolean wasCanceled);
}

interface SessionEventListener {}

final class PeriodId {}

final class LoadEventInfo {}

final class MediaLoadData {}

abstract class MediaSourceBase {
  MediaEventDispatcher mediaDispatcher;
  SessionEventDispatcher sessionDispatcher;

  PeriodId mapPeriodId(Object childId, PeriodId periodId) {
    return periodId;
  }
}

final class MediaEventDispatcher {
  final CopyOnWriteArrayList<MediaEventListener> listeners;
  final int windowIndex;
  final PeriodId periodId;

  MediaEventDispatcher(CopyOnWriteArrayList<MediaEventListener> listeners, int windowIndex,
      PeriodId periodId) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.periodId = periodId;
  }

  /**
   * Each listener is called at once on the caller's thread with data unchanged, whereas
   * ExoPlayer's EventDispatcher posts every call to the listener's own Handler and shifts media
   * times by its offset.
   */
  void mediaChanged(MediaLoadData data) {
    for (MediaEventListener listener : listeners) {
      listener.onMediaChanged(windowIndex, periodId, data);
    }
  }

  void loadBegan(LoadEventInfo info, MediaLoadData data) {
    for (MediaEventListener listener : listeners) {
      listener.onLoadBegan(windowIndex, periodId, info, data);
    }
  }

  void loadFinished(LoadEventInfo info, MediaLoadData data) {
    for (MediaEventListener listener : listeners) {
      listener.onLoadFinished(windowIndex, periodId, info, data);
    }
  }

  void loadAborted(LoadEventInfo info, MediaLoadData data) {
    for (MediaEventListener listener : listeners) {
      listener.onLoadAborted(windowIndex, periodId, info, data);
    }
  }

  void loadFailed(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
    for (MediaEventListener listener : listeners) {
      listener.onLoadFailed(windowIndex, periodId, info, data, error, wasCanceled);
    }
  }
}

final class SessionEventDispatcher {
  final CopyOnWriteArrayList<SessionEventListener> listeners;
  final int windowIndex;
  final PeriodId periodId;

  SessionEventDispatcher(CopyOnWriteArrayList<SessionEventListener> listeners, int windowIndex,
      PeriodId periodId) {
    this.listeners = listeners;
    this.windowIndex = windowIndex;
    this.periodId = periodId;
  }
}

final class CommonUtil {
  static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }
}

final class Checks {
  static <T> void requireSet(T value, Class<T> type) {
    if (value == null) {
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
  }
}

interface AsyncCallable {
  FutureResult call() throws Exception;
}

interface FutureResult {}

interface SignalLoader {
  FutureResult load(String key, List<?> items, Bundle extras, boolean first, boolean second);
}

final class ScopeHandle {
  final ScriptScope scope;

  ScopeHandle(ScriptScope scope) {
    this.scope = scope;
  }
}
