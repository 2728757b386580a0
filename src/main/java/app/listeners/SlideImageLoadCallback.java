/*
 * Retrofit callback for the slide list. A 2xx response fills activity.slideList, sets the counter
 * label, appends the items to the adapter and hides the progress bar. Any other status becomes an
 * HttpException routed through onFailure, so both kinds of failure share one toast, log and hide
 * path.
 */
package app.listeners;

import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

import java.util.List;

import models.ArticleItem;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class SlideImageLoadCallback implements Callback<List<ArticleItem>> {

    public final SlideImageViewActivity activity;

    public SlideImageLoadCallback(SlideImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ArticleItem>> call, Response<List<ArticleItem>> response) {
        Log.i("slidehii", response.toString());
        if (response.isSuccessful()) {
            activity.slideList = response.body();
            // For 12 slides the label reads "1 of 12".
            activity.countLabel.setText(new StringBuilder().append("1 of ")
                    .append(activity.slideList.size()).toString());
            // Items are appended rather than replacing the adapter's list, so a second successful
            // load adds to what it already holds.
            activity.adapter.items.addAll(activity.slideList);
            activity.adapter.notifyDataSetChanged();
            // The pager reports no selection for the page it opens on, so the first slide's share
            // button is wired here.
            if (!activity.slideList.isEmpty()) activity.pageChangeListener.onPageSelected(0);
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            onFailure(call, new retrofit2.HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<List<ArticleItem>> call, Throwable t) {
        // The throwable's text follows "No more data" directly, with no separator.
        Toast.makeText(activity, new StringBuilder().append("No more data").append(t).toString(), Toast.LENGTH_SHORT).show();
        Log.i("slidehii", t.toString());
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
