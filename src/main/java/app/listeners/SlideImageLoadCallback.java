package app.listeners;

import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

import java.util.List;

import app.model.ArticleItem;
import app.network.ApiResponse;
import app.network.ResultCallback;

public final class SlideImageLoadCallback implements ResultCallback<List<ArticleItem>> {

    public final SlideImageViewActivity activity;

    public SlideImageLoadCallback(SlideImageViewActivity activity) {
        this.activity = activity;
    }

    /**
     * On success slideList is replaced, but its items are appended to the adapter, so repeated
     * loads accumulate there. The label shows "1 of" this batch's size.
     */
    @Override
    public void onResponse(ApiResponse<List<ArticleItem>> response) {
        Log.i("slidehii", response.toString());
        if (response.isSuccessful()) {
            activity.slideList = (List<ArticleItem>) response.body;
            activity.countLabel.setText(new StringBuilder().append("1 of ")
                    .append(activity.slideList.size()).toString());
            activity.adapter.items.addAll(activity.slideList);
            // The observer is read under the adapter's lock. Both it and the observable are
            // notified only after the items are added.
            synchronized (activity.adapter) {
                DataSetObserver ds = activity.adapter.observer;
                if (ds != null) {
                    ds.onChanged();
                }
            }
            activity.adapter.observable.notifyChanged();
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The throwable text is appended straight after "No more data", and the progress bar is
        // hidden.
        Toast.makeText(activity, new StringBuilder().append("No more data").append(t).toString(), Toast.LENGTH_SHORT).show();
        Log.i("slidehii", t.toString());
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
