/*
 * Shows a swipeable set of slides for the id passed in the intent, with an "n of total" label and
 * a share button that follows the current slide. onCreate sets up the pager around an empty
 * slideList. When online, it requests the slides for slideId and hands the response to
 * SlideImageLoadCallback together with this activity; offline, it only shows a toast and hides the
 * spinner. The page listener keeps the label and the share button in step with the selected slide.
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
import androidx.viewpager.widget.ViewPager;

import com.garrelor.amazingfactsinhindi.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActivityInitTask;
import app.listeners.SlideImageShareClickListener;
import app.listeners.SlideImageLoadCallback;

import g4.l_2;

import ads.AdManager;

import app.ui2.ArticlePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import models.ArticleItem;

import api.ArticlesRepository;

import utils.AnalyticsLogger;
import utils.NetworkUtils;

public class SlideImageViewActivity extends AppCompatActivity {

    public static final int ZERO_VALUE = 0;

    public List<ArticleItem> slideList;
    public ViewPager viewPager;
    public ArticlePagerAdapter adapter;
    public TextView countLabel;
    public ProgressBar progressBar;
    public int slideId;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(null);
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);
        l_2.a(this, new ActivityInitTask(1));
        LinearLayout adContainer = findViewById(R.id.adView);
        AdManager.loadBanner(this, adContainer);
        // Starting this screen without extras throws here; a missing "id" key reads as 0.
        slideId = Objects.requireNonNull(getIntent().getExtras()).getInt("id");
        countLabel = findViewById(R.id.lbl_count);
        progressBar = findViewById(R.id.progress_bar);
        viewPager = findViewById(R.id.viewpager);
        slideList = new ArrayList<>();
        // The adapter receives the list before any slides exist, so the pager starts with no
        // pages.
        adapter = new ArticlePagerAdapter(this, slideList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        progressBar.setVisibility(View.VISIBLE);
        if (NetworkUtils.isOnline(SlideImageViewActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);
            // getInstance is called only for its effect; its result is not kept before the static
            // getApi call.
            ArticlesRepository.getInstance();
            ArticlesRepository.getApi().fetchSlideImages(slideId)
                    .enqueue(new SlideImageLoadCallback(this));
        } else {
            Toast.makeText(SlideImageViewActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }


    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // Positions are zero-based, so selecting index 0 of five slides reads "1 of 5".
            countLabel.setText(i + 1 + " of " + slideList.size());
            ArticleItem item = slideList.get(i);
            // The previous slide's listener is cleared first, so a slide without an image does not
            // keep sharing the one before it.
            findViewById(R.id.fabLetterShare).setOnClickListener(null);
            // The share button is only wired up for slides that carry an image
            if (item.getImage() != null) {
                findViewById(R.id.fabLetterShare).setOnClickListener(new SlideImageShareClickListener(SlideImageViewActivity.this, item));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent i = NavUtils.getParentActivityIntent(SlideImageViewActivity.this);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
