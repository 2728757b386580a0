/*
 * Handles a failed home page request: it hides the progress bar so the scroll listener may ask
 * again, steps page back, shows a general toast and then, for the Volley error types it knows, a
 * second toast from a string resource.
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

/**
 * Error callback for the Volley JsonArrayRequest.
 */
public final class HomeErrorListener implements Response.ErrorListener {

    public final HomeFragment home;

    public HomeErrorListener(HomeFragment hf) {
        home = hf;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
			home.progressBar.setVisibility(View.INVISIBLE);
			// The failed page is asked for again at the next end of the list.
			home.page = home.page - 1;
			Toast.makeText(home.getActivity(), "No More Items Available", Toast.LENGTH_SHORT).show();

			String message = null;
			// NoConnectionError is a subclass of NetworkError, so it is left out here to reach its
			// own branch below; the first branch that matches wins, so the order matters.
			if ( error instanceof NetworkError && !( error instanceof NoConnectionError ) )
				message = home.getString(R.string.strVolleyError1);
			else if ( error instanceof ServerError )
					message = home.getString(R.string.strVolleyError2);
			else if ( error instanceof AuthFailureError )
					message = home.getString(R.string.strVolleyError3);
			else if ( error instanceof ParseError )
					message = home.getString(R.string.strVolleyError4);
			else if ( error instanceof NoConnectionError )
					message = home.getString(R.string.strVolleyError5);
			else if ( error instanceof TimeoutError )
					message = home.getString(R.string.strVolleyError6);

			// Any other VolleyError leaves message null and gets only the general toast.
			if (message==null)
				return ;
			Toast.makeText(home.getActivity(), message, Toast.LENGTH_SHORT).show();
	}
}
