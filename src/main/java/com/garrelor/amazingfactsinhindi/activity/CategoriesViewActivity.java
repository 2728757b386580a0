/*
 * Shows the facts of one category as a two-column grid that loads one page at a time. onCreate
 * reads the category from the intent extras, sets up the toolbar, banner and grid, queues an
 * ads-count request and, when online, the first fetchFacts. fetchFacts queues a Volley request for
 * the current page and advances page at once. Its response and error listeners receive the
 * activity, and parseFacts appends parsed items to the shared facts list that the adapter shows.
 * Taps and end-of-list scrolls are counted in AdManager, and the sixth of each may first go
 * through the ad controller before a fact opens or the next page loads.
 */
package com.garrelor.amazingfactsinhindi.activity;

import androidx.core.app.NavUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.FactsAdapter;

import ads.AdManager;

import api.AdsRepository;
import api.Backend;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.facts.ui.ImageSliderFragment;

import g4.d_2;
import g4.l_2;

import java.util.ArrayList;

import app.listeners.ActivityCleanupTask;
import app.listeners.CategoriesErrorListener;
import app.listeners.CategoriesAdsCountCallback;
import app.listeners.CategoriesResponseListener;
import app.listeners.CategoriesStringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AnalyticsLogger;
import utils.NetworkUtils;
import utils.GridSpacingItemDecoration;

public class CategoriesViewActivity extends AppCompatActivity {
    /** Read by ActivityCleanupTask; nothing else uses it. */
    public static final int PLACEHOLDER_ZERO = 0;
    public RequestQueue requestQueue;
    public RecyclerView recyclerView;
    public FactsAdapter adapter;
    public FloatingActionButton homeFab;
    public ProgressBar progressBar;
    /**
     * Next page number to ask for. It starts at 1, and fetchFacts raises it as soon as a request
     * is queued, not when the answer arrives.
     */
    public int page = 1;
    public int categoryId;
    public String categoryName;
    /**
     * Backing list shared with the adapter and handed whole to the slider fragment. parseFacts
     * only appends to it, so a grid position indexes straight into it.
     */
    public ArrayList<Facts> facts;
    /**
     * Countdown handed to the slider as "counter" on each open. openFactFragment steps it down and
     * reloads it from counterReset when it reads 1. Neither field is assigned by this file's
     * methods.
     */
    public int adCounter;
    public int counterReset;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_view);

        //getting data from intent
        Bundle bundle = getIntent().getExtras();
        // Expects the id, imageurl and catname extras that CategoryActivity.onCategorySelected
        // puts on its intent.
        categoryId = bundle.getInt("id");
        String categoryImageUrl = bundle.getString("imageurl");
        categoryName = bundle.getString("catname");

        //setting toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(categoryName);
        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);
        l_2.a(this, new ActivityCleanupTask(0));
        LinearLayout adPlaceholder = findViewById(R.id.adView);
        AdManager.loadBanner(this, adPlaceholder);
        homeFab = findViewById(R.id.fabHome);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recyclerView);

        // Two columns. The scroll listener casts this manager to LinearLayoutManager, which works
        // because GridLayoutManager extends it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(layoutManager);
        int spacing = AnalyticsLogger.getSpacing(this);
        // The span count of 2 matches the layout manager, so the spacing is worked out per column.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing));
        recyclerView.setHasFixedSize(true);

        facts = new ArrayList<Facts>();
        // Shown before the first request, so the scroll listener, which returns early while the
        // bar is visible, cannot start a second page during startup.
        progressBar.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(this);
        adapter = new FactsAdapter(this, facts);
        recyclerView.setAdapter(adapter);

        // The ads-count request is queued whether or not the device is online, and its callback
        // receives the activity.
        CategoriesAdsCountCallback categoriesAdsCountCallback =new CategoriesAdsCountCallback(this);
        AdsRepository.getInstance();
        AdsRepository.getApi().fetchAdsCount().enqueue(categoriesAdsCountCallback);

        // Offline, no page is requested and the bar is hidden. With an empty list the end-of-list
        // check stays false, so scrolling starts no fetch either.
        if (NetworkUtils.isOnline(this)) {
            fetchFacts();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
        homeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoriesViewActivity.this.recyclerView.scrollToPosition(0);
            }
        });

        FactsAdapter.FactsTouchListener recyclerTouchListener = new FactsAdapter.FactsTouchListener(this, recyclerView, new CategoriesViewListener() {
            @Override
            public final void onItemClick(int position) {
                // The view count is reported before any ad logic, so every tap is counted even
                // when an ad delays the open.
                AnalyticsLogger.updateCount(facts.get(position).getId(), "viewcount");
                
                // Static tap counter in AdManager. Taps 1 to 5 open the fact at once. The sixth
                // tap resets the counter to 0 and, if a controller exists, hands the open to
                // CategoryAdCallback with the tapped position and returns.
                AdManager.clickCount++;
                if (AdManager.clickCount >= 6) {
                    AdManager.clickCount = 0;
                    p4.a_2 adController = AdManager.adController;
                    // With no controller the counter is still reset and the fact opens directly
                    // below.
                    if (adController != null) {
                        adController.d(CategoriesViewActivity.this);
                        // Here this is the anonymous listener, and its activity field is how the
                        // callback reaches the activity.
                        d_2 awardAdCallback = new CategoryAdCallback(this, position);
                        AdManager.adController.b(awardAdCallback);
                        return;
                    }
                }
                CategoriesViewActivity.openFactFragment(CategoriesViewActivity.this, position);
            }

            @Override
            public final void onLongPress() {
            }
        });
        this.recyclerView.addOnItemTouchListener(recyclerTouchListener);

        //start of scroll listener
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Scroll Down
                    if (homeFab.isShown()) {
                        homeFab.hide();
                    }
                } else if (dy < 0) {
                    // Scroll Up
                    if (!homeFab.isShown()) {
                        homeFab.show();
                    }
                }
                // the end is reached when the last visible item is the adapter's last one
                int lastPosition;
                // The && chain short-circuits: an empty adapter or no visible item (-1) gives
                // false before the comparison. For example, 20 items with item 19 visible gives
                // true.
                boolean isReached = recyclerView.getAdapter().getItemCount() != 0
                        && (lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) != -1
                        && lastPosition == recyclerView.getAdapter().getItemCount() - 1;
                // While a page is on its way the progress bar shows, and no further page is asked for.
                if (progressBar.getVisibility() == View.VISIBLE) return;
                if (isReached) {
                    // Works like the tap counter. The sixth end-of-list event resets it, and if a
                    // controller exists the page load waits for either listener method. Both
                    // methods load the next interstitial and then call fetchFacts.
                    AdManager.scrollCount++;
                    if (AdManager.scrollCount >= 6) {
                        AdManager.scrollCount = 0;
                        p4.a_2 adController = AdManager.adController;
                        if (adController != null) {
                            adController.d(CategoriesViewActivity.this);
                            d_2 adListener = new d_2() {
                                @Override
                                public final void a() {
                                    AdManager.loadInterstitial(CategoriesViewActivity.this);
                                    fetchFacts();
                                }

                                @Override
                                public final void c() {
                                    AdManager.loadInterstitial(CategoriesViewActivity.this);
                                    fetchFacts();
                                }
                            };
                            AdManager.adController.b(adListener);
                            return;
                        }
                    }
                    // This is the path for most end-of-list events, and for the sixth when no
                    // controller is set.
                    fetchFacts();
                }
            }
        });
        //end of scroll listener
    }

    /**
     * Builds the request for the current page with listeners that receive the activity, queues it,
     * and then advances page.
     */
    public final void fetchFacts() {
        RequestQueue queue = this.requestQueue;
        int currentPage = this.page;
        // Made visible here so the scroll listener asks for no more pages until the bar is hidden
        // again.
        progressBar.setVisibility(View.VISIBLE);
        CategoriesStringRequest stringRequest = new CategoriesStringRequest(this, Backend.url("https://facts-api.example/app/garrelor/admin/fetch_cat_facts.php?page=") + String.valueOf(currentPage),
                new CategoriesResponseListener(this),
                new CategoriesErrorListener(this));
        // A 30-second initial timeout and one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        queue.add(stringRequest);
        // Advanced right after queuing, before any answer arrives. For example, page 1 is sent and
        // page becomes 2 while that request is still in flight.
        this.page = currentPage + 1;
    }

    /**
     * Opens the slider dialog over the whole facts list at the tapped position, passes the current
     * adCounter, then steps it down. With counterReset 5, an adCounter of 3 becomes 2, and 1
     * becomes 5.
     */
    public static void openFactFragment(CategoriesViewActivity categoriesViewActivity, int position) {
        Bundle bundle = new Bundle();

        ArrayList<Facts> arrayList = categoriesViewActivity.facts;
        // The whole list goes in the bundle, so the slider can page through every loaded fact, not
        // only the tapped one.
        bundle.putSerializable("images", arrayList);
        bundle.putInt("position", position);
        int i = categoriesViewActivity.adCounter;
        bundle.putInt("counter", i);
        int i2 = categoriesViewActivity.adCounter;
        categoriesViewActivity.adCounter = i2 == 1 ? categoriesViewActivity.counterReset : i2 - 1;

        FragmentManager fragmentManager = categoriesViewActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        ImageSliderFragment fragment = new ImageSliderFragment();
        fragment.setArguments(bundle);
        // Showing with a transaction commits it, and "slideshow" is the dialog's tag in the
        // fragment manager.
        fragment.show(transaction, "slideshow");
    }

    /**
     * Expects a JSON array of objects, each with id, cid, cname, name, promotion and image. A
     * non-array body or a missing key throws JSONException to the caller. Items parsed before the
     * failing one are already in the list, but the adapter is not notified of them.
     */
    public static void parseFacts(CategoriesViewActivity categoriesViewActivity, String response) throws JSONException {
        JSONArray image = new JSONArray(response);

        for (int i = 0; i < image.length(); i++) {
            JSONObject jSONObject = image.getJSONObject(i);
            categoriesViewActivity.facts.add(new Facts(jSONObject.getInt("id"), jSONObject.getInt("cid"), jSONObject.getString("cname"), jSONObject.getString("name"), jSONObject.getString("promotion"), jSONObject.getString("image")));
        }
        // A full refresh after appending. An empty array still redraws the unchanged items.
        categoriesViewActivity.adapter.notifyDataSetChanged();

    }

    /**
     * The grid's tap listener. CategoryAdCallback reaches the activity through it, to open the
     * tapped fact once an ad is done.
     */
    public abstract class CategoriesViewListener implements FactsAdapter.FactsClickListener {
        public final CategoriesViewActivity activity = CategoriesViewActivity.this;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Any other item id goes to the default handling. The matching id rebuilds the parent
        // activity's intent with fixed flags, starts it and finishes this screen.
        if (itemId != 16908332) {
            return  super.onOptionsItemSelected(item);
        }
        // getParentActivityIntent resolves the parent declared for this activity. The result is
        // used without a null check, so a parent must be declared.
        Intent intent = NavUtils.getParentActivityIntent(this);
        intent.setFlags(541196288);
        startActivity(intent);
        finish();
        return true;
    }
}
