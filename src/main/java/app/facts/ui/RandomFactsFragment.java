/*
 * Shows facts in a two-column grid and loads them page by page from a server with Volley.
 * onViewCreated builds the list, adapter and request queue, asks for the ad count over Retrofit
 * and, when online, requests the first page. FactsResponseListener and FactsErrorListener then
 * append the results or roll the page back. The public fields are shared state written by those
 * listeners: page is the next page number, and counter and maxCounter drive the value openDetail
 * passes to the detail view.
 */
package app.facts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.FactsAdapter;
import api.AdsRepository;
import utils.AnalyticsLogger;
import utils.GridSpacingItemDecoration;
import utils.NetworkUtils;
import api.Backend;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomFactsFragment extends Fragment {

    public FactsAdapter adapter;
    public ArrayList<Facts> facts;
    public MainActivity activity;

    public RequestQueue requestQueue;
    /**
     * Next page to request; loadNextPage increments it as soon as a request is queued, and
     * FactsErrorListener decrements it.
     */
    public int page = 1;
    public ProgressBar progressBar;
    public FloatingActionButton fab;

    /**
     * Zero until AdsCountCallback stores the fetched count in both fields.
     */
    public int counter;
    public int maxCounter;

    public RecyclerView recyclerView;
    public static final int DEFAULT_INDEX = 0;
    public GridLayoutManager layoutManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_random, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        g4.l_2.a(activity, () -> {});

        fab = view.findViewById(R.id.fabHome);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recyclerView);
        getActivity();
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, AnalyticsLogger.getSpacing(activity)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The list, request queue and adapter must exist before loadNextPage runs, because its
        // listeners add to facts and notify adapter.
        facts = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(requireActivity());
        adapter = new FactsAdapter(getActivity(), facts);
        recyclerView.setAdapter(adapter);

        AdsRepository.getInstance().getApi().fetchAdsCount().enqueue(new AdsCountCallback(this));

        if (NetworkUtils.isOnline(activity)) {
            loadNextPage();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            // GONE rather than INVISIBLE here, so the bar also gives up its layout space when
            // offline.
            progressBar.setVisibility(View.GONE);
        }

        fab.setOnClickListener(new FeedScrollToTopListener(this));

        recyclerView.addOnItemTouchListener(new FactsAdapter.FactsTouchListener(getActivity(), recyclerView, new FeedItemClickListener(this)));

        recyclerView.addOnScrollListener(new FeedScrollListener(this));
    }

    /**
     * Two calls before any response request page 1 and page 2. A failed page is asked for again at
     * the next call, as FactsErrorListener moves page back.
     */
    public final void loadNextPage() {
        RequestQueue queue = this.requestQueue;
        int currentPage = this.page;
        this.progressBar.setVisibility(View.VISIBLE);

        JsonArrayRequest request = new JsonArrayRequest(Backend.url("https://facts-server.example/app/facts/admin/fetch_random_facts.php?page=") + String.valueOf(currentPage), new FactsResponseListener(this), new FactsErrorListener(this));
        // Sets a 50000 ms initial timeout and one retry, with a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        queue.add(request);
        // Incremented after queuing, so the request above used the old value: with page at 1, this
        // request asks for page 1 and leaves page at 2.
        this.page++;
    }

    /**
     * Every object must carry int fields id and cid and string fields cname, name, promotion and
     * image. A missing one makes getInt or getString throw JSONException, which
     * FactsResponseListener catches. The adapter is notified once, after the whole array is
     * appended.
     */
    public static void addFacts(RandomFactsFragment fragment, JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
            JSONObject object = response.getJSONObject(i);
            Facts fact = new Facts(object.getInt("id"), object.getInt("cid"), object.getString("cname"), object.getString("name"), object.getString("promotion"), object.getString("image"));
            fragment.facts.add(fact);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    public static void openDetail(RandomFactsFragment fragment, int position) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("images", fragment.facts);
        args.putInt("position", position);
        // Hands the current counter to the detail view, then counts down, wrapping to maxCounter
        // after 1: with maxCounter 3, the values passed run 3, 2, 1, 3. Before the count arrives
        // counter is 0, so it goes to -1 and keeps falling without wrapping.
        int currentCounter = fragment.counter;
        args.putInt("counter", currentCounter);
        fragment.counter = currentCounter == 1 ? fragment.maxCounter : fragment.counter - 1;
        FragmentManager manager = fragment.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ImageSliderFragment slider = new ImageSliderFragment();
        slider.setArguments(args);
        slider.show(transaction, "slideshow");
    }
}
