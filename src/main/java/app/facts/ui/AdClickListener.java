/*
 * Sends the user to whatever an ad points at when its banner is tapped, choosing the target by the
 * ad's type: an installed app or its store page, a YouTube video, an Instagram profile, or a plain
 * web link. The fragment that starts the activity is taken from the AdLoadCallback that created
 * this listener.
 */
package app.facts.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import models.AdItem;
import utils.AnalyticsLogger;

public final class AdClickListener implements View.OnClickListener {

    private final AdLoadCallback adCallback;
    private final AdItem ad;

    public AdClickListener(AdLoadCallback adLoadCallback, AdItem ad) {
        this.adCallback = adLoadCallback;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {

        // The click is counted under the ad's id before any branch, so it is logged even when
        // nothing opens, as happens with a malformed web link.
        AnalyticsLogger.updateCount(ad.getId(), "adsClick");
        androidx.fragment.app.Fragment fragment = adCallback.fragment;
        String type = ad.getType();
        Intent launchIntent;
        if (type.equals("app")) {
            // open the advertised app, or its store page when it is not installed
            launchIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(ad.getLink());
            if (launchIntent == null) {
                launchIntent = new Intent(Intent.ACTION_VIEW);
                launchIntent.setData(Uri.parse("market://details?id=" + ad.getLink()));
            }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equals("youtube")) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + ad.getLink()));
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + ad.getLink()));
            // The app-scheme intent is tried first, and the web page is used only when no activity
            // handles it. The method returns here because one of the two has already been started.
            try {
                fragment.startActivity(appIntent);
            } catch (ActivityNotFoundException e) {
                fragment.startActivity(webIntent);
            }
            return;
        } else if (type.equals("instagram")) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + ad.getLink()));
            appIntent.setPackage("com.instagram.android");
            // Pinning the package makes the call throw when that app is missing. The web profile
            // URL is then kept for the shared start at the end.
            try {
                fragment.startActivity(appIntent);
                return;
            } catch (ActivityNotFoundException e) {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + ad.getLink()));
            }
        } else {
            if (!URLUtil.isValidUrl(ad.getLink())) {
                return;
            }
            launchIntent = new Intent();
            launchIntent.setAction(Intent.ACTION_VIEW);
            launchIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            launchIntent.setData(Uri.parse(ad.getLink()));
        }
        fragment.startActivity(launchIntent);

    }
}
