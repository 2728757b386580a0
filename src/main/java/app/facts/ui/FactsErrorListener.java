/*
 * Handles a failed facts page request for RandomFactsFragment: it hides the progress bar, moves
 * the page counter back and shows toasts. A generic toast always appears first. A second toast
 * follows, with its text resource chosen by the Volley error subclass; an error of any other class
 * gets only the generic toast.
 */
package app.facts.ui;

import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public final class FactsErrorListener implements Response.ErrorListener {

    public final RandomFactsFragment fragment;

    public FactsErrorListener(RandomFactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // The failed page is asked for again at the next end of the list.
        fragment.page = fragment.page - 1;
        Toast.makeText(fragment.getActivity(), "No More Items Available", Toast.LENGTH_SHORT).show();
        String message = null;

        // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here to
        // reach its own branch below.
        if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
            message = fragment.getString(R.string.strVolleyError1);
        } else if (error instanceof ServerError) {
            message = fragment.getString(R.string.strVolleyError2);
        } else if (error instanceof AuthFailureError) {
            message = fragment.getString(R.string.strVolleyError3);
        } else if (error instanceof ParseError) {
            message = fragment.getString(R.string.strVolleyError4);
        } else if (error instanceof NoConnectionError) {
            message = fragment.getString(R.string.strVolleyError5);
        } else if (error instanceof TimeoutError) {
            message = fragment.getString(R.string.strVolleyError6);
        } else {
            // Unrecognised error classes end here and get only the first toast.
            return;
        }
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
