// Stand-ins for ExoPlayer's media period types inside the Mobile Ads SDK (not served) that OffsetMediaPeriod wraps.
package app.ads.internal;

import com.google.android.gms.internal.ads.zzafk;

interface LoadingSource {}

interface PeriodCallback {
  void onPrepared(PlaybackPeriod period);

  void onContinueLoading(LoadingSource source);
}

interface PlaybackPeriod extends LoadingSource {
  void prepare(PeriodCallback callback, long positionUs);

  void checkPrepareError();

  zzafk getTrackGroups();

  long getPosition();

  long getBufferedPosition();

  long getNextLoadPosition();

  void discardBuffer(long positionUs);

  boolean continueLoading(long positionUs);

  boolean isLoading();

  long seekTo(long positionUs);

  long adjustSeekPosition(long positionUs, SeekMode mode);

  void reevaluateBuffer(long positionUs);

  long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreams, SampleInput[] streams,
      boolean[] streamResetFlags, long positionUs);
}

interface SampleInput {}

final class OffsetSampleInput implements SampleInput {
  final SampleInput inner;
  final long offsetUs;

  OffsetSampleInput(SampleInput inner, long offsetUs) {
    this.inner = inner;
    this.offsetUs = offsetUs;
  }
}

final class SeekMode {}

interface TrackChoice {}
