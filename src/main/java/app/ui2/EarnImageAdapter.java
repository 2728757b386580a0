/*
 * Shows earn-money items as Glide-loaded images, and on each bind attaches a LinkClickListener
 * that logs the tap and opens the item's URL in a browser.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import models.EarnMoneyItem;

import com.garrelor.amazingfactsinhindi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class EarnImageAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<EarnMoneyItem> items;


    public class EarnImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View parentLayout;

        public EarnImageViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_images);
            this.parentLayout = view.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * The context is used both to inflate rows and, through LinkClickListener, to start the
     * browser activity.
     */
    public EarnImageAdapter(Context context, List<EarnMoneyItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EarnImageViewHolder earnImageViewHolder = (EarnImageViewHolder) viewHolder;
        EarnMoneyItem earnMoneyItem = this.items.get(position);
        // Loads the item image, showing image_2 until it arrives and disk-caching all Glide data.
        Glide.with(this.context).load(earnMoneyItem.getImage()).placeholder(R.drawable.image_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(earnImageViewHolder.image);
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows, not the one it first held.
        earnImageViewHolder.parentLayout.setOnClickListener(new LinkClickListener(this, earnMoneyItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Rows are inflated with the RecyclerView as parent but not attached.
        return new EarnImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_earn_image, recyclerView, false));
    }
}
