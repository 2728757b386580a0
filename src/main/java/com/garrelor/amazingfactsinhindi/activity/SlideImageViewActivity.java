package com.garrelor.amazingfactsinhindi.activity;

import a0.t_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.garrelor.amazingfactsinhindi.R;

import e.j_2;

import app.listeners.ActivityInitTask;
import app.listeners.SlideImageShareClickListener;
import app.listeners.SlideImageLoadCallback;

import adinit.AdHelper;

import ads.AdManager;

import app.ui2.ArticlePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.ArticleItem;

import api.ArticlesRepository;

import utils.AnalyticsLogger;
import utils.NetworkChecker;

/**
 * Pages through the slides fetched for the "id" extra, showing a "n of total" label and a share
 * button for each slide.
 */
public class SlideImageViewActivity extends j_2 {

    public static final int ZERO_VALUE = 0;

    public List<ArticleItem> slideList;
    public ViewPager viewPager;
    public ArticlePagerAdapter adapter;
    public TextView countLabel;
    public ProgressBar progressBar;
    public int slideId;
    public e.a_2 actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        D(toolbar);
        actionBar = C();
        actionBar.m(true);
        actionBar.p(true);
        actionBar.r(null);
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.applyWindowStyle(this);
        AdHelper.initialize(this, new ActivityInitTask(1));
        LinearLayout adContainer = findViewById(R.id.adView);
        AdManager.loadBanner(this, adContainer);
        slideId = Objects.requireNonNull(getIntent().getExtras()).getInt("id");
        countLabel = findViewById(R.id.lbl_count);
        progressBar = findViewById(R.id.progress_bar);
        viewPager = findViewById(R.id.viewpager);
        slideList = new ArrayList<>();
        // The adapter holds this same list instance. Slides added to it later appear once the
        // adapter is notified.
        adapter = new ArticlePagerAdapter(this, slideList);
        viewPager.setAdapter(adapter);
        viewPager.b(pageChangeListener);
        progressBar.setVisibility(View.VISIBLE);
        // With no connection nothing is fetched, and the pager stays empty.
        if (NetworkChecker.isConnected(SlideImageViewActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);
            ArticlesRepository.getInstance();
            ArticlesRepository.getApiService().fetchSlideImages(slideId)
                    .T(new SlideImageLoadCallback(this));
        } else {
            Toast.makeText(SlideImageViewActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }


    public ViewPager.i_2 pageChangeListener = new ViewPager.i_2() {
        @Override
        public void c(int i, float v) {

        }

        @Override
        public void b(int i) {
            // The label is 1-based: page index 0 of 5 slides reads "1 of 5".
            countLabel.setText(i + 1 + " of " + slideList.size());
            ArticleItem item = slideList.get(i);
            // The share button is only wired up for slides that carry an image
            if (item.getImage() != null) {
                findViewById(R.id.fabLetterShare).setOnClickListener(new SlideImageShareClickListener(SlideImageViewActivity.this, item));
            }
        }

        @Override
        public void a(int i) {

        }
    };


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent i = t_2.a(SlideImageViewActivity.this);
            // Reuses an existing instance of the target screen instead of stacking a new one, then
            // finishes this screen.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
