/*
 * Appends a successful page of home facts and hides the progress bar, which lets the scroll
 * listener ask for the next page.
 */
package app.facts.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Response callback for the Volley JsonArrayRequest.
 */
public final class HomeResponseListener implements Response.Listener<JSONArray> {

    public final HomeFragment home;

    public HomeResponseListener(HomeFragment hf) {
        home = hf;
    }

    @Override
    public final void onResponse(JSONArray response) {
			try {
					HomeFragment.parseFacts(home, response);
					// The bar is hidden on both paths; if it stayed visible, the scroll listener
					// would never ask for another page.
					home.progressBar.setVisibility(View.INVISIBLE);
			} catch (JSONException e) {
					// A parse error keeps whatever items parseFacts had already added, and page
					// stays advanced.
					e.printStackTrace();
					home.progressBar.setVisibility(View.INVISIBLE);
					Toast.makeText(home.getActivity(), "Error" + e, Toast.LENGTH_SHORT).show();
			}
	}
}
