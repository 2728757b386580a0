/*
 * Lists the notifications that FCMMessageReceiverService saved to the "mynotidbnew" Room database.
 * onCreate sets up the toolbar, window and banner, reopens the database into a static field, reads
 * all rows at once into a NotificationAdapter, and shows either the list or the no-result text. A
 * floating button scrolls back to the top and hides while the list scrolls down. onStart resets
 * the "noti" preference that the receiver sets, and Up returns to the parent declared in the
 * manifest.
 */
package com.garrelor.amazingfactsinhindi.notifications;

import androidx.core.app.NavUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.listeners.MiscActivityTask;

import g4.l_2;

import ads.AdManager;

import app.notification.NotificationAdapter;
import app.notification.NotificationItem;

import java.util.List;

import prefs.PreferenceStore;

import utils.AnalyticsLogger;

public class NotificationActivity extends AppCompatActivity {

    public ActionBar notiActionBar;
    /**
     * Separate from the receiver service's static field of the same name; both open the same
     * database file.
     */
    public static NotificationDatabase notificationDatabase;
    public RecyclerView mRecyclerView;
    public TextView tvNoResult;
    public FloatingActionButton fabHome;
    public PreferenceStore PreferenceStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Toolbar theToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(theToolbar);

        notiActionBar = getSupportActionBar();
        // Shows the Up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        notiActionBar.setDisplayHomeAsUpEnabled(true);
        notiActionBar.setHomeButtonEnabled(true);
        notiActionBar.setTitle("Notifications");

        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);

        l_2.a(this, new MiscActivityTask(2));
        AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.adView));


        fabHome = findViewById(R.id.fabHome);
        tvNoResult = findViewById(R.id.tv_NoResult);
        PreferenceStore = new PreferenceStore(getApplicationContext());

        RoomDatabase.Builder<NotificationDatabase> databaseBuilder = Room.databaseBuilder(getApplicationContext(), NotificationDatabase.class, "mynotidbnew");
        databaseBuilder.allowMainThreadQueries();
        // The instance an earlier screen opened is closed before this one takes its place.
        if (notificationDatabase != null) notificationDatabase.close();
        notificationDatabase = databaseBuilder.build();

        mRecyclerView = findViewById(R.id.rec);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Read once, synchronously on the main thread, as allowMainThreadQueries permits; rows
        // saved while this screen stays open appear only when onCreate runs again.
        List<NotificationItem> myDataset = notificationDatabase.getNotificationDao().getAll();

        NotificationAdapter mAdapter = new NotificationAdapter(this,myDataset);
        mRecyclerView.setAdapter(mAdapter);
        // An empty table hides the list and shows tv_NoResult instead.
        if (myDataset.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.GONE);
        }

        fabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row without animating.
                mRecyclerView.scrollToPosition(0);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the user is scrolling down, so the button hides; a negative
                // dy shows it again, and a dy of zero leaves it as it is.
                if (dy > 0) { //check for scroll down
                    if (fabHome.isShown()) {
                        fabHome.hide();
                    }
                } else if (dy < 0) {
                    if (!fabHome.isShown()) {
                        fabHome.show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The parent comes from the parentActivityName the manifest declares for this
            // activity.
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // REORDER_TO_FRONT and SINGLE_TOP bring an existing parent forward instead of stacking
            // a new copy; finish then removes this screen.
            upIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(upIntent);
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, clearing the flag that each received message
        // sets to "true".
        PreferenceStore.put("noti","false");
    }

}
