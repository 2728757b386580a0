/*
 * Relays ad lifecycle callbacks to four handlers given at construction, picking the handler per
 * event; the ad argument is never read. Opening and playback start go to loadHandler, loaded and
 * failed go to displayHandler, video and close go to renderHandler, and leaving the app goes to
 * rewardHandler. The resume, click, impression and reward callbacks do nothing.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.zzcca;

import wrapper.WrappedObject;

public final class AdCallbackAdapter extends AdCallbackStub {
    public final DisplayHandler displayHandler;
    public final RewardHandler rewardHandler;
    public final LoadHandler loadHandler;
    public final RenderHandler renderHandler;

    public AdCallbackAdapter(DisplayHandler displayHandler, RewardHandler rewardHandler, LoadHandler loadHandler, RenderHandler renderHandler) {
        this.displayHandler = displayHandler;
        this.rewardHandler = rewardHandler;
        this.loadHandler = loadHandler;
        this.renderHandler = renderHandler;
    }

    @Override
    public final void onActivityResumed() {
    }

    @Override
    public final void onVideoReady(WrappedObject ad, zzcca video) {
        this.renderHandler.handleVideo(video);
    }

    @Override
    public final void onPlaybackStarted(WrappedObject ad) {
        // Fans the event out to each listener that loadHandler holds.
        this.loadHandler.forEachListener(PlaybackListener::onPlaybackStarted);
    }

    @Override
    public final void onAdOpened(WrappedObject ad) {
        this.loadHandler.handleOpened();
    }

    @Override
    public final void onAdFailed(WrappedObject ad) {
        // Every failure maps to the same code 4, whatever the ad.
        this.displayHandler.handleFailure(4);
    }

    @Override
    public final void onAdClicked(WrappedObject ad) {
    }

    @Override
    public final void onAdClosed(WrappedObject ad) {
        this.renderHandler.handleClosed();
    }

    @Override
    public final void onAdLoaded(WrappedObject ad) {
        this.displayHandler.handleLoaded();
    }

    @Override
    public final void onAdImpression(WrappedObject ad) {
    }

    @Override
    public final void onUserEarned(WrappedObject ad, int reward) {
    }

    @Override
    public final void onAdLeftApp(WrappedObject ad) {
        this.rewardHandler.handleLeftApplication();
    }
}
