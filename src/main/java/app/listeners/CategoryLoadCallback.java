/*
 * Receives the category list from a Retrofit request. On success it stores the list in the
 * activity, builds a CategoryAdapter over it, attaches that adapter to the recycler view and
 * registers the activity as its listener. A non-success status and a failed request both end in
 * the same short "Nothing Found" toast and leave the list as it was.
 */
package app.listeners;

import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;

import app.ui2.CategoryAdapter;

import java.util.List;

public final class CategoryLoadCallback implements retrofit2.Callback<List<models.Category>> {
    public final CategoryActivity activity;

    public CategoryLoadCallback(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final retrofit2.Call<List<models.Category>> call, final retrofit2.Response<List<models.Category>> response) {
        if (response.isSuccessful()) {
            activity.categories = response.body();
            activity.adapter = new CategoryAdapter(activity, activity.categories);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.listener = activity;
        } else {
            Toast.makeText(activity, "Nothing Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<List<models.Category>> call, final Throwable t) {
        Toast.makeText(activity, "Nothing Found", Toast.LENGTH_SHORT).show();
    }
}
