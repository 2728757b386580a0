/*
 * Collects stateless static helpers used by the screens: window styling, a dp-to-px spacing value,
 * a fire-and-forget view counter through ArticlesRepository's Api, and intents that share the app
 * or open store pages. None of them keeps state between calls.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import api.ArticlesRepository;

import com.garrelor.amazingfactsinhindi.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screens' shared helpers: the window's status bar, the list spacing, the backend's counters
 * and the settings' share, rate and other-apps actions.
 */
public final class AnalyticsLogger {

    /**
     * colorRes is a colour resource id, not a colour value; ContextCompat resolves it.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar-background drawing enabled, because without both
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Dark status-bar icons, for the light colours every screen gives the bar. Before API 23 the
     * icons stay light.
     */
    public static void setupWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORed into the current flags, so other system UI flags already set on the decor view
            // are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The gap between list cells in px: 8dp.
     */
    public static int getSpacing(Context context) {
        // Scaled by density and rounded: 16 px at density 2.0, 12 px at 1.5, and 21 px at 2.625.
        return Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Counts one itemType event of item id on the backend (viewapi.php). Nothing reads the
     * answer, and a failure is dropped.
     */
    public static void updateCount(int id, String itemType) {
        // Asynchronous and fire-and-forget: the call returns at once and runs before the request
        // completes. Two calls count twice, as RepositoriesTest checks.
        ArticlesRepository.getApi().viewCount(itemType, id).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    public static void shareApp(Activity activity) {
        // Built from the running app's package name, so the link always points at the installed
        // app.
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the app name, " : ", a newline, then the link.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " : \n" + link + " \n");
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Opens the app's page in the store app, or on the web when no store app is installed.
     */
    public static void rateApp(Activity activity) {
        String id = activity.getPackageName();
        try {
            // Tries the store app's scheme first; when no activity handles it, startActivity
            // throws ActivityNotFoundException and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    public static void openOtherApps(Activity activity) {
        // A fixed developer page, independent of the running app.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Garrelor")));
    }
}
