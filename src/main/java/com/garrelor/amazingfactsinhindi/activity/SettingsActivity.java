/*
 * Settings screen that shows the installed version, a notification switch and the current cache
 * size, and routes taps on its rows through one onClick switch. onCreate makes this activity the
 * click listener for every row, loads the stored "notifications" preference into the switch, and
 * fills in the version and cache size. The recursive helpers getFolderSize and deleteRecursive
 * back the cache-size label and the clear-cache row. The update check compares the installed
 * version name with one fetched by LatestVersionTask and offers an update dialog when they differ.
 */
package com.garrelor.amazingfactsinhindi.activity;

import androidx.core.app.NavUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.garrelor.amazingfactsinhindi.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SettingsConstantsTask;
import app.listeners.NotificationToggleListener;
import app.listeners.SettingsShareClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.SettingsDialogConfirmListener;
import app.listeners.NoOpDialogListener;

import g4.l_2;

import ads.AdManager;

import utils.AnalyticsLogger;

import prefs.PreferenceStore;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import utils.LatestVersionTask;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int ZERO_VALUE = 0;

    public PreferenceStore preferences;
    public SwitchCompat mySwitch;
    public TextView android_version, cachValue;
    /**
     * Version holds the installed versionName from onCreate for the About dialog; latest_version
     * is a field, so a fetched value survives across taps of the update row.
     */
    public String Version, latest_version;
    public LinearLayout rateUs, shareApp, contactUs, otherApps, checkUpdate, clearCache, aboutUs;
    public ActionBar actionBar;

    /**
     * Sums the internal and external cache directories and writes a readable size into cachValue,
     * so it must run only after cachValue is bound. Any exception, such as one thrown for an
     * unavailable external cache, stops the summing and shows what was counted so far, possibly 0
     * Bytes.
     */
    public final void updateCacheSize() {
        long size = ZERO_VALUE;
        try {
            File internalCacheDir = getCacheDir();
            size += getFolderSize(internalCacheDir);
            File extCacheDir = getExternalCacheDir();
            size += getFolderSize(extCacheDir);
        } catch (Exception ignored) {
        }
        cachValue.setText(humanReadableByteCount(size));
    }

    /**
     * Picks the power of 1024 from the base-1024 logarithm and formats with at most one decimal.
     * For example, 1536 bytes gives digitGroups 1 and 1.5 kB, and 5,000,000 gives digitGroups 2
     * and 4.8 MB. Zero or a negative count returns 0 Bytes before the logarithm, which is
     * undefined there.
     */
    String humanReadableByteCount(long bytes) {
        int unit = 1024;
        if (bytes <= 0) {
            return "0 Bytes";
        }
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(unit));
        return new DecimalFormat("#,##0.#").format(
                bytes / Math.pow(unit, digitGroups)) + " " + new String[]{"Bytes", "kB", "MB", "GB", "TB"}[digitGroups];
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Settings");

        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);
        l_2.a(this, new SettingsConstantsTask(0));

        LinearLayout adContainer = findViewById(R.id.adView);
        AdManager.loadBanner(this, adContainer);

        rateUs = findViewById(R.id.rateUs);
        shareApp = findViewById(R.id.shareApp);
        contactUs = findViewById(R.id.contactUs);
        otherApps = findViewById(R.id.otherApps);
        checkUpdate = findViewById(R.id.checkUpdate);
        clearCache = findViewById(R.id.clearCache);
        cachValue = findViewById(R.id.cachValue);
        aboutUs = findViewById(R.id.aboutUs);

        clearCache.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        rateUs.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        contactUs.setOnClickListener(this);
        otherApps.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);

        preferences = new PreferenceStore(SettingsActivity.this);

        mySwitch = findViewById(R.id.switch_button_notification);
        android_version = findViewById(R.id.androidVersion);
        // Only the exact string "false" unchecks the switch; any other stored value shows
        // notifications as on.
        String notification = preferences.getValue("notifications");
        if (notification.equals("false")) {
            mySwitch.setChecked(false);
        } else {
            mySwitch.setChecked(true);
        }
        try {
            PackageManager manager = this.getPackageManager();
            // Flags 0 asks for the basic package info, which is enough for versionName.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            Version = info.versionName;
            android_version.setText(Version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener is attached after setChecked, so restoring the saved state above does not
        // fire it.
        mySwitch.setOnCheckedChangeListener(new NotificationToggleListener(SettingsActivity.this));
        updateCacheSize();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearCache:
                try {
                    // Only the internal cache directory is passed, so the refreshed size still
                    // counts the external cache. deleteRecursive also removes the directory itself
                    // and stops at the first entry it cannot delete. Any exception is ignored and
                    // the label is refreshed either way.
                    deleteRecursive(getCacheDir());
                } catch (Exception ignored) {
                }
                updateCacheSize();
                break;
            case R.id.aboutUs:
                final Dialog dialog = new Dialog(SettingsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // lp starts as a copy of the dialog window's attributes, so only width and height
                // change when it is applied after show() at the end of this case.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                TextView versionText = dialog.findViewById(R.id.tv_version);
                versionText.setText("Version " + Version);
                View btnGetCode = dialog.findViewById(R.id.bt_getcode);
                btnGetCode.setOnClickListener(new SettingsShareClickListener(this));
                ImageButton btnClose = dialog.findViewById(R.id.bt_close);
                btnClose.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            case R.id.shareApp:
                AnalyticsLogger.shareApp(this);
                break;
            case R.id.otherApps:
                AnalyticsLogger.openOtherApps(this);
                break;
            case R.id.checkUpdate:
                // Fetches the latest published version and waits for the result
                AsyncTask<String, String, String> execute = new LatestVersionTask();
                try {
                    // get() waits 3 seconds at most for the task, which runs on the pool so that
                    // a hung check holds up no other task. On a timeout, interruption or failure,
                    // latest_version keeps its previous value.
                    latest_version = (execute).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get(3, TimeUnit.SECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    e.printStackTrace();
                }
                // No version could be read, so there is nothing to compare.
                if (latest_version == null) {
                    Toast.makeText(SettingsActivity.this, "Could not check for updates", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The installed versionName is compared as a plain string. With 1.2 installed, a
                // fetched 1.3 or 1.1 both differ and open the update dialog, and only an exact 1.2
                // reports no update.
                PackageManager manager = SettingsActivity.this.getPackageManager();
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(SettingsActivity.this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String currentVersion = info.versionName;
                if (currentVersion.equals(latest_version)) {
                    Toast.makeText(SettingsActivity.this, "No Update Available", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                    builder.setTitle("Update Available");
                    builder.setMessage("A new version of " + getString(R.string.app_name) + " is available. Please update to version " + latest_version);
                    DialogInterface.OnClickListener positiveClickListener = new SettingsDialogConfirmListener(this);
                    builder.setPositiveButton("Update", positiveClickListener);
                    DialogInterface.OnClickListener negativeClickListener = new NoOpDialogListener();
                    builder.setNegativeButton("Not Now", negativeClickListener);
                    builder.create().show();
                }
                break;
            case R.id.rateUs:
                AnalyticsLogger.rateApp(this);
                break;
        }
    }

    /**
     * Adds the byte length of every file below dir, recursing into subdirectories; directories
     * themselves add nothing. When listFiles returns null the loop throws, and updateCacheSize
     * catches that.
     */
    public static long getFolderSize(File dir) {
        long size = ZERO_VALUE;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getFolderSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Deletes children depth-first before the directory, because File.delete removes only empty
     * directories. It returns false for null or for a path that is neither a file nor a directory.
     * It also returns false at the first child that fails, leaving the remaining entries in place.
     */
    public static boolean deleteRecursive(File path) {
        if (path == null) {
            return false;
        }
        if (path.isDirectory()) {
            String[] files = path.list();
            for (int i = ZERO_VALUE; i < files.length; i++) {
                boolean success = deleteRecursive(new File(path, files[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        } else if (path.isFile()) {
            return path.delete();
        } else {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent i = NavUtils.getParentActivityIntent(SettingsActivity.this);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
