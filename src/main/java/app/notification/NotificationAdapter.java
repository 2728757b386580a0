/*
 * Turns a list of stored notifications into RecyclerView rows, styled by each item's type string.
 * onCreateViewHolder inflates one row layout and caches its views in NotificationViewHolder.
 * onBindViewHolder resets those views, then fills them for "image", "slide" or "promotion" items,
 * or as an update/rate row for any other type. Image, slide and promotion rows get a click
 * listener that holds this adapter and the item and uses the adapter's context to start an
 * activity.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelor.amazingfactsinhindi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Holds the row views that are looked up once at creation, so each bind reuses them instead of
     * searching the layout again.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryText;

        public TextView typeText;

        public TextView quoteText;

        public ImageView imageView;

        public NotificationViewHolder(View view) {
            super(view);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            this.typeText = (TextView) view.findViewById(R.id.typeText);
            this.quoteText = (TextView) view.findViewById(R.id.txtQuote);
            this.categoryText = (TextView) view.findViewById(R.id.quotesCat);
            this.imageView = (ImageView) view.findViewById(R.id.quotesimages);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutDelete);
        }
    }

    /**
     * prefixText and suffixText wrap the category name in image rows. With a title of "Space" the
     * row reads "More Quotes from Space Category".
     */
    public String prefixText = "More Quotes from ";

    public String suffixText = " Category";

    /**
     * Overwritten with the item title on every image-row bind; it only carries that title into the
     * spans built in the same call.
     */
    public String categoryName;

    public List<NotificationItem> items;

    public Context context;

    public NotificationAdapter(Context context, List list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        NotificationItem item = this.items.get(i);
        // A recycled holder keeps what an earlier row set, so each bind starts from a plain row.
        holder.imageView.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(null);
        holder.categoryText.setText(null);
        holder.categoryText.setOnClickListener(null);
        holder.quoteText.setText(null);
        holder.quoteText.setVisibility(View.VISIBLE);
        // type is compared by calling equals on it, so a null type throws NullPointerException.
        // Any value other than the three known ones reaches the final fallback.
        if (item.type.equals("image")) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            this.categoryName = item.title;
            // Each span covers its own piece from 0 to that piece's length and keeps its place
            // when appended. For "Space" the prefix spans 17 characters, the name 5 and the suffix
            // 9, for 31 in total.
            SpannableString spannableString = new SpannableString(this.prefixText);
            spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, this.prefixText.length(), 0);
            spannableStringBuilder.append((CharSequence) spannableString);
            SpannableString spannableString2 = new SpannableString(this.categoryName);
            spannableString2.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.deep_orange_500)), 0, this.categoryName.length(), 0);
            spannableStringBuilder.append((CharSequence) spannableString2);
            SpannableString spannableString3 = new SpannableString(this.suffixText);
            spannableString3.setSpan(new ForegroundColorSpan(-16777216), 0, this.suffixText.length(), 0);
            spannableStringBuilder.append((CharSequence) spannableString3);
            holder.typeText.setText("Facts");
            holder.categoryText.setText(spannableStringBuilder);
            holder.quoteText.setVisibility(8);
            // Glide loads the URL into the recycled image view, showing image_2 until the image
            // arrives and caching what it fetches on disk.
            Glide.with(this.context).load(item.image).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(holder.imageView);
        } else {
            if (item.type.equals("slide")) {
                holder.typeText.setText("Facts Articles");
                holder.quoteText.setVisibility(8);
                Glide.with(this.context).load(item.slideImage).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(holder.imageView);
                // The slide and promotion branches return early, so only image rows reach the
                // ImageClickListener set at the end.
                holder.imageView.setOnClickListener(new SlideClickListener(this, item));
                return;
            }
            if (item.type.equals("promotion")) {
                holder.typeText.setText("Promotion");
                holder.quoteText.setText(item.body);
                Glide.with(this.context).load(item.promotionImage).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(holder.imageView);
                holder.categoryText.setTextColor(this.context.getResources().getColor(R.color.deep_orange_500));
                holder.categoryText.setText("Click here to View");
                holder.categoryText.setOnClickListener(new PromotionClickListener(this, item));
                return;
            }
            // Any other type, including an empty string, gets a fixed label and no picture. The
            // reset at the top shows its image view again on its next bind.
            holder.typeText.setText("App Update or Rate Us");
            holder.imageView.setVisibility(8);
            return;
        }
        holder.imageView.setOnClickListener(new ImageClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout's params apply.
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }
}
