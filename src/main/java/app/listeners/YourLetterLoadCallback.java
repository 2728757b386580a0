package app.listeners;

import android.util.Log;
import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.YourLetterActivity;

import java.util.List;

public final class YourLetterLoadCallback implements pd.d_2<List<models.Article>> {
    public final YourLetterActivity activity;

    public YourLetterLoadCallback(final YourLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(final pd.r_2<List<models.Article>> response) {
        // When response.b() is false nothing changes, and the progress bar stays visible.
        if (response.b()) {
            activity.articles = response.b;
            // Appends to the adapter's list, so repeated calls grow it, while activity.articles
            // holds only the latest batch.
            activity.articleAdapter.items.addAll(response.b);
            activity.articleAdapter.d();
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void k(final Throwable t) {
        Log.i("hii", t.toString());
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
