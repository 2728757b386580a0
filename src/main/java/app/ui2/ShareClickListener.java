package app.ui2;

import android.view.View;

import models.Article;

public final class ShareClickListener implements View.OnClickListener {
    public final SlideAdapter adapter;
    public final Article item;
    /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
    public ShareImageTarget target;

    public ShareClickListener(SlideAdapter slideAdapter, Article article) {
        this.adapter = slideAdapter;
        this.item = article;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SlideAdapter slideAdapter = this.adapter;
        String imageUrl = this.item.getImage();
        // Passes the image URL on; ShareImageTarget receives the resulting bitmap and starts the
        // share.
        com.squareup.picasso.Picasso.get().load(imageUrl).into(target = new ShareImageTarget(slideAdapter));
    }
}
