/*
 * Shows a paged, single-column list of earn-money items loaded from the ads API. onCreate builds
 * the toolbar, banner and list, then calls loadPage when online. loadPage queues an API call for
 * the current page, and its EarnMoneyLoadCallback receives the activity and, through it, the items
 * list the adapter shows. A scroll listener hides or shows the home button. It also asks for the
 * next page when the last item is visible and no page is pending, with a visible progress bar
 * standing for a pending page.
 */
package com.garrelor.amazingfactsinhindi.activity;

import androidx.core.app.NavUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.EarnImageAdapter;

import ads.AdManager;

import api.AdsRepository;

import com.garrelor.amazingfactsinhindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import g4.l_2;

import java.util.ArrayList;
import java.util.List;

import app.listeners.EarnMoneyAdCloseCallback;
import app.listeners.EarnMoneyLoadCallback;

import models.EarnMoneyItem;

import utils.AnalyticsLogger;
import utils.NetworkUtils;
import utils.GridSpacingItemDecoration;

public class EarnMoneyActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FloatingActionButton homeFab;
    public ProgressBar progressBar;
    public EarnImageAdapter adapter;
    /**
     * Next page to request, starting at 1. loadPage advances it as soon as the call is queued.
     */
    public int page = 1;
    /**
     * Shared with the adapter, and the load callback reaches it through the activity.
     */
    public List<EarnMoneyItem> items;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_money);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(getString(R.string.strEarnMoney));
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);

        l_2.a(this, new EarnMoneyAdCloseCallback());
        LinearLayout adPlaceholder = findViewById(R.id.adView);
        AdManager.loadBanner(this, adPlaceholder);

        homeFab = findViewById(R.id.fabHome);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = AnalyticsLogger.getSpacing(this);
        // A span count of 1 matches the single-column LinearLayoutManager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spacing));
        recyclerView.setHasFixedSize(true);

        items = new ArrayList<EarnMoneyItem>();
        adapter = new EarnImageAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Visible before the first call, so the scroll listener will not queue a second page while
        // the first is pending.
        progressBar.setVisibility(View.VISIBLE);
        if (NetworkUtils.isOnline(this)) {
            loadPage();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            // Offline, the bar is hidden. With no items the end check stays false, so scrolling
            // starts no load.
            progressBar.setVisibility(View.GONE);
        }
        homeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EarnMoneyActivity.this.recyclerView.scrollToPosition(0);
            }
        });

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // the end is reached when the last visible item is the adapter's last one
                int lastPosition;
                // False on an empty adapter or when nothing is visible (-1). For example, 10 items
                // with item 9 visible gives true.
                boolean isReached = recyclerView.getAdapter().getItemCount() != 0
                        && (lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) != -1
                        && lastPosition == recyclerView.getAdapter().getItemCount() - 1;
                if (isReached) {
                    // An end-of-list event requests a further page once the pending one has come
                    // (the progress bar shows until then), as loadPage has already advanced the page.
                    if (progressBar.getVisibility() == View.VISIBLE) return;
                    loadPage();
                }
            }
        });
    }

    /**
     * Shows the bar, queues the call for the current page and advances page right away. The first
     * call requests page 1 and leaves page at 2, so the next end-of-list event after the answer
     * asks for page 2.
     */
    public final void loadPage() {
        int currentPage = this.page;
        progressBar.setVisibility(View.VISIBLE);
        EarnMoneyLoadCallback earnMoneyLoadCallback = new EarnMoneyLoadCallback(this);
        AdsRepository.getInstance();
        AdsRepository.getApi().fetchEarnMoney(currentPage).enqueue(earnMoneyLoadCallback);
        this.page = currentPage + 1;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != 16908332) {
            return  super.onOptionsItemSelected(item);
        }
        Intent intent = NavUtils.getParentActivityIntent(this);
        intent.setFlags(541196288);
        startActivity(intent);
        finish();
        return true;
    }
}
