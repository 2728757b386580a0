/*
 * Receives a page of facts as a JSON array and appends it to the fragment's list through addFacts.
 * The progress bar is hidden whether parsing succeeds or fails.
 */
package app.facts.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

public final class FactsResponseListener implements Response.Listener<JSONArray> {

    public final RandomFactsFragment fragment;

    public FactsResponseListener(RandomFactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(JSONArray response) {
        try {
            RandomFactsFragment.addFacts(fragment, response);
            fragment.progressBar.setVisibility(View.INVISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(fragment.getActivity(), "Error" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
