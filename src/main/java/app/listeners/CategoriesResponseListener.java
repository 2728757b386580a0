/*
 * Passes the raw response body and the activity to CategoriesViewActivity.parseFacts, then hides
 * the progress bar once parsing returns.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;
import com.android.volley.Response;

import org.json.JSONException;

/**
 * Response listener for the category request.
 */
public final class CategoriesResponseListener implements Response.Listener<String> {

    public final CategoriesViewActivity activity;

    public CategoriesResponseListener(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            CategoriesViewActivity.parseFacts(activity, response);
            activity.progressBar.setVisibility(View.INVISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();
        }
    }
}
