/*
 * Lists favorite facts stored in a local Room database and reloads them on pull-to-refresh.
 * onCreate opens the database into the static database field, closing any instance already there.
 * loadFavorites reads every row on the main thread, sets a new adapter, and switches between the
 * list and the no-result text. It runs once at the end of onCreate, again from the runnable posted
 * to the refresh layout, and on each refresh gesture.
 */
package com.garrelor.amazingfactsinhindi.activity;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdManager;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.facts.FactsAdapter;

import g4.l_2;

import java.util.List;

import app.ui.ResetStaticTask;

import utils.AnalyticsLogger;

public class FavoriteActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so it outlives any one activity instance. onCreate closes the previous instance
     * before replacing it, and loadFavorites reads through it.
     */
    public static FavoriteDatabase database;
    public RecyclerView recyclerView;
    public FloatingActionButton homeFab;
    public TextView noResultView;
    public ActionBar actionBar;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Favorite");
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);
        homeFab = findViewById(R.id.fabHome);
        noResultView = findViewById(R.id.tv_NoResult);
        l_2.a(this, new ResetStaticTask(1));
        LinearLayout adPlaceholder = findViewById(R.id.adView);
        AdManager.loadBanner(this, adPlaceholder);
        recyclerView = findViewById(R.id.rec);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Room uses this name for the database file, so any code opening the same name sees the
        // same favorites.
        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(this, FavoriteDatabase.class, "myfavdb");
        // Needed because loadFavorites calls getAll directly on the UI thread.
        builder.allowMainThreadQueries();
        // The instance an earlier screen opened is closed before this one takes its place.
        if (database != null) database.close();
        database = builder.build();

        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(new int[]{R.color.grey_5, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark});

        // Posted so it runs once the layout is attached and the spinner can show. It loads the
        // list a second time, after the direct call at the end of onCreate.
        swipeRefresh.post(new Runnable() {
            @Override
            public final void run() {
                FavoriteActivity.this.swipeRefresh.setRefreshing(true);
                FavoriteActivity.this.loadFavorites();
            }
        });
        homeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FavoriteActivity.this.recyclerView.scrollToPosition(0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    if (homeFab.isShown()) {
                        homeFab.hide();
                    }
                } else if (dy < 0) {
                    if (!homeFab.isShown()) {
                        homeFab.show();
                    }
                }
            }
        });
        // Runs before the posted runnable, so the list is already filled during onCreate.
        loadFavorites();
    }

    /**
     * Builds a new adapter from a fresh getAll on every call instead of updating the old one, so
     * the list matches the current rows. The spinner is set and cleared within the same call
     * because the query is synchronous. An empty result hides the list and shows the no-result
     * text, and any rows do the opposite.
     */
    public final void loadFavorites() {
        swipeRefresh.setRefreshing(true);
        List data = database.favoriteDao().getAll();
        FactsAdapter listAdapter = new FactsAdapter(this, data);
        this.recyclerView.setAdapter(listAdapter);
        swipeRefresh.setRefreshing(false);
        if (data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int ItemId = item.getItemId();
        if (ItemId != 16908332) {
            return  super.onOptionsItemSelected(item);
        }
        Intent intent = NavUtils.getParentActivityIntent(this);
        intent.setFlags(541196288);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public final void onRefresh() {
        loadFavorites();
    }
}
