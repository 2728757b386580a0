/*
 * Lists articles as slides, each with an image and two text views, and wires three click listeners
 * on every bind. A tap on read-now or on the whole row opens SlideImageViewActivity through its
 * own click counter, and share loads the image with Picasso and hands it to ShareImageTarget. The
 * listeners reach the context through this adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import models.Article;
import app.ui.ResetStaticTask;

import com.garrelor.amazingfactsinhindi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity, since SlideFullClickListener and SlideImageClickListener cast it to
     * one.
     */
    public Context context;
    public List<Article> items;

    public class SlideViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View parentLayout;
        public TextView readNowView;
        public TextView shareView;

        public SlideViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.storyImage);
            this.parentLayout = view.findViewById(R.id.lyt_parent);
            this.readNowView = (TextView) view.findViewById(R.id.readNow);
            this.shareView = (TextView) view.findViewById(R.id.shareNow);
        }
    }

    public SlideAdapter(Context context, List<Article> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        // Called on every bind with the context and a new ResetStaticTask(2), before the article
        // is read.
        g4.l_2.a(this.context, new ResetStaticTask(2));
        Article article = this.items.get(position);
        // The article id, not the adapter position, is what both open listeners receive as their
        // position and send as "id".
        int id = article.getId();
        RequestBuilder request = Glide.with(this.context).load(article.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2);
        request.into(slideViewHolder.image);
        slideViewHolder.readNowView.setOnClickListener(new SlideImageClickListener(this, id));
        // New listeners on every bind keep a recycled row tied to the article it currently shows.
        slideViewHolder.shareView.setOnClickListener(new ShareClickListener(this, article));
        slideViewHolder.parentLayout.setOnClickListener(new SlideFullClickListener(this, id));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new SlideViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_slide, recyclerView, false));
    }
}
