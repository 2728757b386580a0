/*
 * Shows the popular facts as a two-column grid that grows one page at a time from a Volley JSON
 * endpoint. onViewCreated builds the grid, adapter and queue, asks for the ad count and loads the
 * first page when online. PopularScrollListener calls loadNextPage at the end of the list, and
 * PopularResponseListener or PopularErrorListener end each request. They share the page field, and
 * the progress bar's visibility keeps a second request from starting. openDetail hands the full
 * list and an ad counter to an ImageSliderFragment.
 */
package app.facts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.FactsAdapter;
import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g4.l_2;
import api.AdsRepository;
import utils.AnalyticsLogger;
import utils.GridSpacingItemDecoration;
import utils.NetworkUtils;
import api.Backend;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment {

	public RequestQueue requestQueue;
	public RecyclerView recyclerView;
	public GridLayoutManager layoutManager;
	public FactsAdapter adapter;
	public ArrayList<Facts> facts;
	public MainActivity activity;
	/**
	 * Ad counter passed to each opened detail, then lowered; 0 until the count response arrives.
	 */
	public int counter;
	/**
	 * Value that counter starts again from once it reaches 1.
	 */
	public int maxCounter;
	public FloatingActionButton fab;
	public ProgressBar progressBar;
	/**
	 * Page to request next; loadNextPage raises it after queueing and PopularErrorListener lowers
	 * it.
	 */
	public int page = 1;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return layoutInflater.inflate(R.layout.fragment_popular, container, false);
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException unless the host is a MainActivity.
		activity = (MainActivity) context;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		MainActivity activity = this.activity;

		// Passes an AdLoadedListener, whose onAction does nothing.
		l_2.a(activity, new AdLoadedListener());

		fab = view.findViewById(R.id.fabHome);

		progressBar = view.findViewById(R.id.progress_bar);
		recyclerView = view.findViewById(R.id.recyclerView);

		layoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AnalyticsLogger.getSpacing(activity)));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);

		facts = new ArrayList<>();
		// Showing the bar before the first load stops the scroll listener from asking for a page
		// early.
		progressBar.setVisibility(View.VISIBLE);

		requestQueue = Volley.newRequestQueue(getActivity());

		// The adapter holds this same list, so items added by parseFacts appear after a notify.
		adapter = new FactsAdapter(getActivity(), facts);
		recyclerView.setAdapter(adapter);
		AdsRepository.getInstance().getApi().fetchAdsCount().enqueue(new PopularAdsCountCallback(this));
		// Offline, the list stays empty and the bar is GONE; with no items the scroll listener
		// never triggers a load.
		if (NetworkUtils.isOnline(activity))
				loadNextPage();
		else {
			Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.GONE);
		}

		fab.setOnClickListener(new PopularScrollToTopListener(this));

		/* vertical click listener */
		recyclerView.addOnItemTouchListener(new FactsAdapter.FactsTouchListener(getActivity(), recyclerView,
			new PopularItemClickListener(this)));

		/* vertical scroll listener */
		recyclerView.addOnScrollListener(new PopularScrollListener(this));

	}

	public static void openDetail(PopularFragment fragment,int position) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("images", fragment.facts);
		bundle.putInt("position", position);

		// Ads Counter.
		int counter = fragment.counter;
		bundle.putInt("counter", counter);
		// Example: with maxCounter 4, opens pass 4, 3, 2, 1 and then 4 again; a counter of 0 skips
		// the reset and keeps going down.
		fragment.counter = (counter == 1)?fragment.maxCounter:fragment.counter-1;

		FragmentManager fragmentManager = fragment.getParentFragmentManager();
		androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Fragment open transition.
		fragmentTransaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ImageSliderFragment container = new ImageSliderFragment();
		container.setArguments(bundle);
		// show(transaction, tag) commits the given transaction, so no separate commit is needed.
		container.show(fragmentTransaction, "slideshow");
	}

	public final void loadNextPage() {

		// show loading progress bar
		RequestQueue mRequestQueue = requestQueue;
		int pointer = page;
		// The visible bar is the flag that the scroll listener checks before asking for more.
		progressBar.setVisibility(View.VISIBLE);

		String url = Backend.url("https://content-server.example/app/admin/fetch_popular_facts.php?page=") +String.valueOf(pointer);
		JsonArrayRequest request = new JsonArrayRequest(url,
				new PopularResponseListener(this),
				new PopularErrorListener(this));

		// Waits 50000 ms at first, with Volley's default number of retries and backoff multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(
				50000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		mRequestQueue.add(request);
		// Raised as soon as the request is queued: asking for page 2 leaves page at 3 until an
		// error lowers it.
		page = page + 1;
	}

	/**
	 * This method will convert all JSON array elements to Arraylist of objects.
	 *
	 * @param array JSONArray object.
	 * @throws JSONException in case of parsing errors.
	 */
	public static void parseFacts(PopularFragment fragment,JSONArray array) throws JSONException {

		ArrayList<Facts> data = fragment.facts;

		// An empty array adds nothing; the first entry missing a key throws JSONException, and the
		// earlier entries of the page stay added.
		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObject = array.getJSONObject(i);
			int id = jsonObject.getInt("id");
			int cid = jsonObject.getInt("cid");
			String category = jsonObject.getString("cname");
			String heading = jsonObject.getString("name");
			String description = jsonObject.getString("promotion");
			String image = jsonObject.getString("image");
			Facts item = new Facts(id, cid, category, heading, description, image);
			data.add(item);
		}

		// Redraws the whole list, not just the new range.
		fragment.adapter.notifyDataSetChanged();
	}

}
