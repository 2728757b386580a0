/*
 * Handles the reply to one page request of ArticlesFragment. A successful page is appended to the
 * adapter and shown. Any other reply goes through onFailure, which logs the error, hides the
 * progress bar and steps page back by one.
 */
package app.facts.ui;

import android.util.Log;
import android.view.View;

import java.util.List;

import models.Article;

public final class ArticlesLoadCallback implements retrofit2.Callback<List<Article>> {

    public final ArticlesFragment fragment;

    public ArticlesLoadCallback(ArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(retrofit2.Call<List<Article>> call, retrofit2.Response<List<Article>> result) {
        // Only when result.b() holds, this batch is appended to the adapter items, while articles
        // is replaced by just this batch. Otherwise it is handled as a failed request.
        if (result.isSuccessful()) {
            List<Article> list = result.body();
            fragment.articles = list;
            fragment.adapter.items.addAll(list);
            // Rebinds the whole list, not only the appended rows.
            fragment.adapter.notifyDataSetChanged();
            fragment.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // Wrapping the response lets an HTTP error status take the same path as a network
            // failure, with the status code in the logged message.
            onFailure(call, new retrofit2.HttpException(result));
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<List<Article>> call, Throwable error) {
        // Failures are only logged. The progress bar is hidden so loading does not appear to
        // continue.
        Log.i("hii", error.toString());
        // Reached for HTTP errors as well as network failures, so a 404 page also hides the bar.
        // If page was 3, it becomes 2, and the next end of the list asks for 3 again.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        // The failed page is asked for again at the next end of the list.
        fragment.page = fragment.page - 1;
    }
}
