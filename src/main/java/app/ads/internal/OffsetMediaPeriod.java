/*
 * Wraps a playback period so that its timeline appears shifted by offsetUs: positions passed in
 * are reduced by the offset before they reach the source, and positions returned are raised by it.
 * The wrapper registers itself as the source's callback and relays preparation and loading
 * callbacks with itself as the period, so prepare must run first to set callback. selectTracks
 * wraps sample inputs the same way, through OffsetSampleInput.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.zzafk;

public final class OffsetMediaPeriod implements PlaybackPeriod, PeriodCallback {
    public PeriodCallback callback;
    public final PlaybackPeriod source;
    public final long offsetUs;

    public OffsetMediaPeriod(PlaybackPeriod source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        this.callback = callback;
        this.source.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final void checkPrepareError() {
        this.source.checkPrepareError();
    }

    @Override
    public final zzafk getTrackGroups() {
        return this.source.getTrackGroups();
    }

    @Override
    public final long getPosition() {
        long positionUs = this.source.getPosition();
        // With offsetUs 500, a source position of 1000 is reported as 1500.
        return positionUs == -9223372036854775808L ? -9223372036854775808L : positionUs + this.offsetUs;
    }

    @Override
    public final long getBufferedPosition() {
        long bufferedPositionUs = this.source.getBufferedPosition();
        // Long.MIN_VALUE, the end-of-source marker, is returned unchanged, and every other value is shifted.
        return bufferedPositionUs == -9223372036854775808L ? -9223372036854775808L : bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final long getNextLoadPosition() {
        long nextLoadPositionUs = this.source.getNextLoadPosition();
        return nextLoadPositionUs == -9223372036854775808L ? -9223372036854775808L : nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.source.discardBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return this.source.continueLoading(positionUs - this.offsetUs);
    }

    @Override
    public final boolean isLoading() {
        return this.source.isLoading();
    }

    @Override
    public final void onPrepared(PlaybackPeriod mediaPeriod) {
        this.callback.onPrepared(this);
    }

    @Override
    public final long seekTo(long positionUs) {
        // The source may land on a position other than the one requested, so its answer, not the
        // input, is shifted back; a request for 2000 with offset 500 seeks the source to 1500.
        return this.source.seekTo(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekMode seekParameters) {
        return this.source.adjustSeekPosition(positionUs - this.offsetUs, seekParameters) + this.offsetUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.source.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final void onContinueLoading(LoadingSource mediaPeriod) {
        this.callback.onContinueLoading(this);
    }

    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, SampleInput[] streams, boolean[] streamResetFlags, long positionUs) {
        // The caller's array holds wrappers from earlier calls, so each non-null slot must be an
        // OffsetSampleInput; its inner stream is the one the source knows.
        SampleInput[] childStreams = new SampleInput[streams.length];

        for(int i = 0; i < streams.length; ++i) {
            OffsetSampleInput wrapperStream = (OffsetSampleInput)streams[i];
            childStreams[i] = wrapperStream != null ? wrapperStream.inner : null;
        }

        long enablePositionUs = this.source.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - this.offsetUs);

        for(int i = 0; i < streams.length; ++i) {
            SampleInput childStream = childStreams[i];
            // A cleared child slot clears the wrapper slot. An unchanged child keeps its existing
            // wrapper, and a new or replaced child gets a fresh wrapper with the same offset.
            if (childStream == null) {
                streams[i] = null;
            } else {
                SampleInput stream = streams[i];
                if (stream == null || ((OffsetSampleInput)stream).inner != childStream) {
                    streams[i] = new OffsetSampleInput(childStream, this.offsetUs);
                }
            }
        }

        // The source's enable position is on its own timeline, so it is converted back.
        return enablePositionUs + this.offsetUs;
    }
}
