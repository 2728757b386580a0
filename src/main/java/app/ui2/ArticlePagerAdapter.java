/*
 * Adapts a list of slide images to a ViewPager. instantiateItem inflates one layout per page and
 * has Glide load that item's image into it, while destroyItem removes the page. isViewFromObject
 * lets the pager match each page to the view that instantiateItem returned.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garrelor.amazingfactsinhindi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import models.ArticleItem;

/**
 * Pages through the images of one slide, one inflated view per page, the way
 * FullscreenPagerAdapter pages through files. Items appended to the list show once the adapter is
 * notified.
 */
public class ArticlePagerAdapter extends PagerAdapter {

    public Context context;

    public List<ArticleItem> items;

    public ArticlePagerAdapter(Context context, List<ArticleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reads the live list. After items grows, notifyDataSetChanged must be called, or
        // ViewPager throws IllegalStateException when it sees the count change.
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated without attaching, because instantiateItem must add the page itself below, once
        // the image load is set up.
        View view = LayoutInflater.from(this.context).inflate(R.layout.image_fullscreen_preview, viewGroup, false);
        ImageView imageView = view.findViewById(R.id.image_preview);
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, and the
        // placeholder shows until the load finishes or if it fails.
        Glide.with(this.context).load(this.items.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(imageView);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // obj is the View that instantiateItem returned, so the cast always holds for pages this
        // adapter created.
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // A page and its key object are the same View, so this equality check is enough.
        return view.equals(obj);
    }
}
