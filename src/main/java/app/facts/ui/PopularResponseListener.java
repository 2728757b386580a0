/*
 * Appends a successful page of popular facts and hides the progress bar, so that the scroll
 * listener can ask for the next page.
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
public final class PopularResponseListener implements Response.Listener<JSONArray> {

    public final PopularFragment fragment;

    public PopularResponseListener(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void onResponse(JSONArray response) {
			try {
					PopularFragment.parseFacts(fragment, response);
					// Hidden on both paths; a bar left visible would block every later page
					// request.
					fragment.progressBar.setVisibility(View.INVISIBLE);
			} catch (JSONException e) {
					// Items parsed before the error stay in the list, and page is not stepped
					// back.
					e.printStackTrace();
					fragment.progressBar.setVisibility(View.INVISIBLE);
					Toast.makeText(fragment.getActivity(), "Error" + e, Toast.LENGTH_SHORT).show();
			}
	}
}
