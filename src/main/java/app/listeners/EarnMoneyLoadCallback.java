package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.EarnMoneyActivity;

import java.util.List;

public final class EarnMoneyLoadCallback implements pd.d_2<List<models.EarnMoneyItem>> {
    public final EarnMoneyActivity activity;

    public EarnMoneyLoadCallback(final EarnMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(final pd.r_2<List<models.EarnMoneyItem>> response) {
        // When response.b() is false, the progress bar stays visible and the list and empty views
        // are left as they are.
        if (response.b()) {
            activity.items = response.b;
            activity.adapter.items.addAll(response.b);
            activity.adapter.d();
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void k(final Throwable t) {
        Toast.makeText(activity, "No more data", Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The empty view shows only if nothing was loaded earlier. A failure after earlier pages
        // keeps the existing list visible.
        if (activity.items.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
