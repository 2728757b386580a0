/*
 * Lists the images saved under the app's folder on external storage in a two-column grid, with
 * pull-to-refresh and a floating button that scrolls back to the top. onCreate asks for
 * read-storage permission, first through a dialog when Android reports a rationale is due. It then
 * wires the views, banner ad and scroll listener and scans once, and scans again after layout via
 * post. Each scan goes through loadFiles, which uses collectImages to walk the folder tree and
 * switches between the grid and the empty-result text. onStart makes sure the top app-name folder
 * exists.
 */
package com.garrelor.amazingfactsinhindi.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrelor.amazingfactsinhindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ads.AdManager;

import app.listeners.ActivityCleanupTask;
import app.listeners.DialogDismissClickListener;
import app.listeners.StoragePermissionDialogListener;

import app.ui2.DownloadActionListener;
import app.ui2.DownloadedImageAdapter;

import utils.AnalyticsLogger;
import utils.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class YourDownloadActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, DownloadActionListener {

    /**
     * Files found by the last scan, replaced rather than merged each time loadFiles runs.
     */
    public ArrayList<File> downloadedFiles;
    public SwipeRefreshLayout swipeRefresh;
    public DownloadedImageAdapter adapter;
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public TextView noResultText;
    public FloatingActionButton fabHome;
    /**
     * Path strings shown by the adapter, cleared and refilled by every loadFiles, so it must exist
     * before the first scan.
     */
    public ArrayList fileNames;
    /** Read by ActivityCleanupTask; nothing else uses it. */
    public static final int DEFAULT_CODE = 0;
    /**
     * Adapter position the home button scrolls back to.
     */
    public static final int START_INDEX = 0;
    /**
     * Request code sent with the read-storage permission request.
     */
    public int permissionRequestCode = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_download);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("Downloaded");
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);
        // True when the user has already refused the permission once without choosing never to be
        // asked again; the dialog's Ok button is handled by StoragePermissionDialogListener.
        boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (shouldShowRationale) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Permission needed")
                    .setMessage("This permission is needed")
                    .setPositiveButton("Ok", new StoragePermissionDialogListener(YourDownloadActivity.this))
                    .setNegativeButton("cancel", new DialogDismissClickListener())
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(YourDownloadActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionRequestCode);
        }
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        noResultText = (TextView) findViewById(R.id.tv_NoResult);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewId);
        fabHome = findViewById(R.id.fabHome);

        // set the number of columns in the grid
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The decoration gets the same column count, 2, as the layout manager, so spacing lines up
        // with the grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AnalyticsLogger.getSpacing(this)));
        recyclerView.setHasFixedSize(true);

        g4.l_2.a(this, new ActivityCleanupTask(1));
        AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.adView));

        swipeRefresh.setOnRefreshListener(this);
        // Must be created before loadFiles, which clears it.
        fileNames = new ArrayList();
        loadFiles();

        // home button
        fabHome.setOnClickListener(view -> recyclerView.scrollToPosition(START_INDEX));

        // listen to recyclerview scroll
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // downward scroll
                    if (fabHome.isShown()) fabHome.hide();
                } else if (dy < 0) {
                    // upward scroll
                    if (!fabHome.isShown()) fabHome.show();
                }
            }
        });

        // Queued to run after the view is attached, so the list is scanned a second time after the
        // synchronous call above.
        swipeRefresh.post(() -> {
          loadFiles();
        });

    }
    public void loadFiles() {
        // The scan below runs synchronously, so the refresh spinner is stopped up front.
        swipeRefresh.setRefreshing(false);
        fileNames.clear();
        // From Android 10 the downloads go through MediaStore, to the RELATIVE_PATH Pictures/<app name>.
        String folder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.DIRECTORY_PICTURES + File.separator : "") + getResources().getString(R.string.app_name);
        downloadedFiles = collectImages(new File(android.os.Environment.getExternalStorageDirectory() + File.separator + folder));
        // Each pass builds and sets a new adapter over the shared fileNames list, so the last one
        // set shows every path. With no files the loop sets none.
        for (int i = 0; i < downloadedFiles.size(); i++) {
            fileNames.add(String.valueOf(downloadedFiles.get(i)));
            adapter = new DownloadedImageAdapter(fileNames, this);
            recyclerView.setAdapter(adapter);
        }
        // In the else branch the adapter is non-null because the loop ran at least once.
        if (fileNames.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
        }
    }
    /**
     * Depth-first walk that returns files whose names end in .jpg, .png or .webp. Visible
     * subfolders are searched recursively and hidden ones are skipped. The suffix match is
     * case-sensitive, so photo.JPG is left out. Example: a.jpg, sub/b.png and .x/c.jpg yield a.jpg
     * and b.png.
     */
    public ArrayList<File> collectImages(File folder) {
        ArrayList<File> imageFiles = new ArrayList<>();
        // listFiles gives null for a missing, non-directory or unreadable path. Because this also
        // holds inside recursive calls, each such subfolder shows its own toast.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.isHidden()) {
                    // recursively collect images from subfolders
                    imageFiles.addAll(collectImages(file));
                } else if (file.getName().endsWith(".jpg") ||
                        file.getName().endsWith(".png") ||
                        file.getName().endsWith(".webp")) {
                    // add image file to collection
                    imageFiles.add(file);
                }
            }
        } else {
            noResultText.setVisibility(View.VISIBLE);
            Toast.makeText(this, "No item Avaialble", Toast.LENGTH_SHORT).show();
        }
        return imageFiles;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            upIntent.setFlags(541196288);
            startActivity(upIntent);
            // Finishing keeps this screen from staying under the parent that was just started.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onStart() {
        super.onStart();
        // folder creation
        File folder = android.os.Environment.getExternalStorageDirectory();
        // Creates only the top app-name folder at the storage root; mkdir makes no parent folders
        // and its result is ignored. On API 29 and later loadFiles reads under Pictures instead.
        File wallpaperDirectory = new File(folder.getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
        if (!wallpaperDirectory.exists())
            wallpaperDirectory.mkdir();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh rescans synchronously, and loadFiles itself stops the spinner.
        loadFiles();

    }
}
