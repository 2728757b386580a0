/*
 * Lists the categories in a two-column grid and opens CategoriesViewActivity for the tapped one.
 * When online, onCreate queues a categories request, and its CategoryLoadCallback receives the
 * activity. onCategorySelected reads the categories field, which this file's methods never assign,
 * so taps depend on that list being filled elsewhere.
 */
package com.garrelor.amazingfactsinhindi.activity;

import androidx.core.app.NavUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.CategoryAdapter;

import ads.AdManager;

import api.ArticlesRepository;

import com.garrelor.amazingfactsinhindi.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import g4.l_2;

import java.util.List;

import app.listeners.CategoryLoadCallback;
import app.listeners.MiscActivityTask;

import models.Category;

import utils.AnalyticsLogger;
import utils.NetworkUtils;

public class CategoryActivity extends AppCompatActivity implements CategoryAdapter.CategoryListener {
    /** Read by MiscActivityTask; nothing else uses it. */
    public static final int PLACEHOLDER_ZERO = 0;
    public ActionBar actionBar;
    public List<Category> categories;
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Category");
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);
        l_2.a(this, new MiscActivityTask(0));
        LinearLayout adPlaceholder = findViewById(R.id.adView);
        AdManager.loadBanner(this, adPlaceholder);

        recyclerView = findViewById(R.id.recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(layoutManager);
        // onCreate attaches no adapter, so the grid shows nothing until one is set outside this
        // method.
        recyclerView.setHasFixedSize(true);

        if(NetworkUtils.isOnline(this)) {
            CategoryLoadCallback categoryLoadCallback =new CategoryLoadCallback(this);
            ArticlesRepository.getInstance();
            ArticlesRepository.getApi().fetchCategories().enqueue(categoryLoadCallback);
        }else {
            // Offline, nothing is requested, and only a toast explains the empty grid.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public final void onCategorySelected(int position) {
        Intent intent = new Intent(this, CategoriesViewActivity.class);
        Category category= categories.get(position);
        intent.putExtra("id",category.getId());
        intent.putExtra("imageurl",category.getImageUrl());
        intent.putExtra("catname",category.getName());
        startActivity(intent);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Same up-navigation as the other screens: the matching item id rebuilds the parent intent
        // and finishes, and every other id goes to the default handler.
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
