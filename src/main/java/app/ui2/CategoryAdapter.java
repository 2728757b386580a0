/*
 * Shows categories in a RecyclerView as a title and a Glide-loaded image, and turns a tap on a row
 * into a category selection on the hosting CategoryActivity. Each tap logs a "categoryview" count
 * and bumps the shared AdManager.categoryClicks counter. On every fourth tap, with
 * AdManager.adController set, the selection is handed to a CategoryItemClickTask instead of being
 * made directly.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import utils.AnalyticsLogger;
import app.listeners.CategoryItemClickTask;
import models.Category;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Taps are ignored while this is null; once set it must be a CategoryActivity, because the
     * click handler casts it to one.
     */
    public CategoryListener listener;

    public Context context;

    public List<Category> items;


    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public MaterialRippleLayout parentLayout;
        public TextView titleText;

        public CategoryViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.parentLayout = (MaterialRippleLayout) view.findViewById(R.id.lyt_parent);
            this.titleText = (TextView) view.findViewById(R.id.cattext);
            this.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    if (CategoryViewHolder.this.outer().listener != null) {
                        int pos = CategoryViewHolder.this.getAdapterPosition();
                        // getAdapterPosition returns -1 when the holder has no adapter position,
                        // for example while its item is being removed, so such a tap is dropped.
                        if (pos != -1) {
                            CategoryActivity activity = (CategoryActivity) CategoryAdapter.this.listener;
                            // The category comes from the activity's categories list, not from
                            // items, so both lists must hold the same order for the position to
                            // match.
                            Category category = activity.categories.get(pos);
                            AnalyticsLogger.updateCount(category.getId(), "categoryview");
                            // Show the interstitial on every fourth click when one is loaded.
                            if (++AdManager.categoryClicks >= 4) {
                                // The counter goes 1, 2, 3 on plain taps; the fourth tap reaches 4
                                // and resets it to 0, and when adController is null that tap still
                                // falls through to a direct selection.
                                AdManager.categoryClicks = 0;
                                p4.a_2 ad = AdManager.adController;
                                if (ad != null) {
                                    ad.d(activity);
                                    // Returns here so onCategorySelected is not called directly on
                                    // this tap; the task built from the activity, category and
                                    // position is passed to adController.b instead.
                                    AdManager.adController.b(new CategoryItemClickTask(activity, category, pos));
                                    return;
                                }
                            }
                            activity.onCategorySelected(pos);
                        }
                    }
                }
            });
        }

        final CategoryAdapter outer() {
            return CategoryAdapter.this;
        }
    }

    public CategoryAdapter(CategoryActivity categoryActivity, List<Category> categories) {
        this.context = categoryActivity;
        this.items = categories;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = this.items.get(position);
        categoryViewHolder.titleText.setText(category.getName());
        // Disk-caches all Glide data for the image URL and shows image_2 until the image loads.
        RequestBuilder request = Glide.with(this.context).load(category.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2);
        request.into(categoryViewHolder.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflates with the RecyclerView as parent but not attached, so the row's layout params
        // come from the list.
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_categories, recyclerView, false));
    }

    public interface CategoryListener {
        void onCategorySelected(int position);
    }
}
