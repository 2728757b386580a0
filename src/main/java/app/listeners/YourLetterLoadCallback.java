package app.listeners;

import android.util.Log;
import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.YourLetterActivity;

import java.util.List;

public final class YourLetterLoadCallback implements retrofit2.Callback<List<models.Article>> {
    public final YourLetterActivity activity;

    public YourLetterLoadCallback(final YourLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final retrofit2.Call<List<models.Article>> call, final retrofit2.Response<List<models.Article>> response) {
        // When response.isSuccessful() is false, it is handled as a failed request.
        if (response.isSuccessful()) {
            activity.articles = response.body();
            // Appends to the adapter's list, so repeated calls grow it, while activity.articles
            // holds only the latest batch.
            activity.articleAdapter.items.addAll(response.body());
            activity.articleAdapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            onFailure(call, new retrofit2.HttpException(response));
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<List<models.Article>> call, final Throwable t) {
        Log.i("hii", t.toString());
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The failed page is asked for again at the next end of the list.
        activity.pageNumber = activity.pageNumber - 1;
    }
}
