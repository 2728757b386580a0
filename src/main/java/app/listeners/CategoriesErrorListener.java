package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the category request.
 */
public final class CategoriesErrorListener implements Response.ErrorListener {

    public final CategoriesViewActivity activity;

    public CategoriesErrorListener(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Every request error gets the same message as an empty result, and the progress bar is
     * hidden.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The failed page is asked for again at the next end of the list.
        activity.page = activity.page - 1;
        Toast.makeText(activity, "No More Items Available", Toast.LENGTH_SHORT).show();
    }
}
