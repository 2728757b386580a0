/*
 * Handles one page of earn-money items from a Retrofit request for the activity's paged list. A
 * good page becomes the activity's latest items, is appended to the adapter's list and shown, and
 * the progress bar is hidden. A bad status is wrapped in an HttpException and routed to the
 * failure path. That path shows a toast, hides the progress bar, steps the page counter back by
 * one and shows either the list or the empty view.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.EarnMoneyActivity;

import java.util.List;

public final class EarnMoneyLoadCallback implements retrofit2.Callback<List<models.EarnMoneyItem>> {
    public final EarnMoneyActivity activity;

    public EarnMoneyLoadCallback(final EarnMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final retrofit2.Call<List<models.EarnMoneyItem>> call, final retrofit2.Response<List<models.EarnMoneyItem>> response) {
        // When response.isSuccessful() is false, such as for an error status, it is handled as a
        // failed request.
        if (response.isSuccessful()) {
            activity.items = response.body();
            // Items are appended, not replaced, so earlier pages stay on screen.
            activity.adapter.items.addAll(response.body());
            activity.adapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            onFailure(call, new retrofit2.HttpException(response));
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<List<models.EarnMoneyItem>> call, final Throwable t) {
        Toast.makeText(activity, "No more data", Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The failed page is asked for again at the next end of the list.
        activity.page = activity.page - 1;
        // Example: a failure on the first load leaves the adapter empty, so the empty view shows;
        // a failure on a later page keeps the list visible.
        if (activity.adapter.items.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
