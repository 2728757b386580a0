/*
 * Shows a vertical, paged list of Article items fetched through ArticlesRepository and adds the
 * next page whenever the last item comes into view. loadNextPage requests the current pageNumber,
 * shows the progress bar and advances the counter, and YourLetterLoadCallback receives the
 * response along with this activity. The scroll listener treats a visible progress bar as a
 * request in flight. On every fifth load that scrolling starts, it goes through
 * AdManager.adController before loading. A floating button scrolls back to the top, hiding on
 * downward scrolls and showing on upward ones.
 */
package com.garrelor.amazingfactsinhindi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelor.amazingfactsinhindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ads.AdManager;

import app.listeners.MiscActivityTask;
import app.listeners.YourLetterLoadCallback;

import models.Article;
import api.ArticlesRepository;

import app.ui2.SlideAdapter;

import utils.AnalyticsLogger;
import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>YourLetterActivity</code> is activity class
 */
public class YourLetterActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Backing list shared with articleAdapter, so a page added to it appears in the list.
     */
    public List<Article> articles;
    public ProgressBar progressBar;
    public SlideAdapter articleAdapter;
    public FloatingActionButton fabHome;
    public ActionBar actionBar;
    public static final int initialPage = 0;
    /**
     * Next page to request, starting at 1. It is advanced when a request is queued, not when the
     * request returns.
     */
    public int pageNumber =1;

    /**
     * This method is used load the next page.
     */
    public void loadNextPage() {
        // The page is read before the increment, so the first call asks for page 1 and leaves
        // pageNumber at 2.
        int currentPage = pageNumber;
        // A visible bar marks a request in flight; the scroll listener checks it so it does not
        // ask for a duplicate page.
        progressBar.setVisibility(View.VISIBLE);
        ArticlesRepository.getInstance().getApi().fetchArticlesName(currentPage, "Rashi Finer")
                .enqueue(new YourLetterLoadCallback(this));
        pageNumber++;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_letter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("Your Name");
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);

        g4.l_2.a(this, new MiscActivityTask(1));
        // giving reference to views from XMl file
        fabHome = findViewById(R.id.fabHome);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(YourLetterActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        articles = new ArrayList<>();
        // The cast holds because articles was just created as an ArrayList.
        articleAdapter = new SlideAdapter(YourLetterActivity.this, (ArrayList<Article>) articles);
        recyclerView.setAdapter(articleAdapter);

        // Only this first request checks connectivity; offline, a toast shows and no page is
        // requested.
        if (NetworkUtils.isOnline(this)) {
            loadNextPage();
        } else Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        // home button
        fabHome.setOnClickListener(view -> recyclerView.scrollToPosition(initialPage));

        // Set visible even when offline, and the scroll handler returns early while it stays
        // visible.
        progressBar.setVisibility(View.VISIBLE);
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
                // Example: with 20 items loaded and position 19 on screen, this is true and the
                // next page may be asked for.
                if (isLastItemDisplayed(recyclerView)) {
                    // While a page is on its way the progress bar shows, and no further page is asked for.
                    if (progressBar.getVisibility() == View.VISIBLE) return;
                    // every fifth page load shows an interstitial first
                    if (++AdManager.clickCount >= 5) {
                        // The counter lives in AdManager and is reset before the ad path.
                        // Scroll-triggered loads 1 to 4 raise it to 4, and the fifth makes it 5,
                        // resets it to 0 and takes the ad path.
                        AdManager.clickCount = 0;
                        // With no controller the counter is still reset and the page loads
                        // directly below, with no ad.
                        p4.a_2 ac = AdManager.adController;
                        if (ac != null) {
                            ac.d(YourLetterActivity.this);
                            AdManager.adController.b(new g4.d_2() {
                                @Override
                                public void a() {
                                    AdManager.loadInterstitial(YourLetterActivity.this);
                                    loadNextPage();
                                }

                                @Override
                                public void c() {
                                    AdManager.loadInterstitial(YourLetterActivity.this);
                                    loadNextPage();
                                }
                            });
                            // Skips the direct load below; the page is loaded from the callback
                            // instead.
                            return;
                        }
                    }
                    loadNextPage();
                }

            }
        });
    }

    /**
     * True only when the adapter has items and the last visible position is the final index. The
     * layout manager must be a LinearLayoutManager for the cast to work. Example: 10 items with 9
     * the last visible position gives true.
     */
    public boolean isLastItemDisplayed(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // NO_POSITION is returned while no item is laid out, and that case counts as not at
            // the end.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }
}
