/*
 * Draws facts as a grid of Glide-loaded images and provides a touch listener that turns taps and
 * long presses on the RecyclerView into callbacks. A tap calls onItemClick with the position; a
 * long press calls onLongPress and then opens ActivityFactsDetails with every fact and the pressed
 * position. The touch listener reaches the list by casting the RecyclerView's adapter, so it only
 * works on a list backed by FactsAdapter.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class FactsAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<Facts> facts;


    /**
     * Watches touches for the whole RecyclerView instead of per row, feeding them to a
     * GestureDetector and finding the row under the finger by its coordinates.
     */
    public static class FactsTouchListener implements RecyclerView.OnItemTouchListener {

        public FactsClickListener listener;
        public GestureDetector detector;

        public FactsTouchListener(Context context, RecyclerView recyclerView, FactsClickListener factsClickListener) {
            this.listener = factsClickListener;
            this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

                @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
                public void onLongPress(MotionEvent motionEvent) {
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child != null && factsClickListener != null) {
                        // The long press comes from the detector after a held touch, so the row is
                        // looked up again from that event's coordinates.
                        int position = recyclerView.getChildAdapterPosition(child);
                        factsClickListener.onLongPress();
                        // The grid's facts, from the pressed one, in the details screen.
                        Bundle bundle = new Bundle();
                        // The list is copied into a new ArrayList because putParcelableArrayList
                        // takes an ArrayList, whatever List the adapter holds.
                        bundle.putParcelableArrayList("images", new ArrayList<>(((FactsAdapter) recyclerView.getAdapter()).facts));
                        Intent intent = new Intent(context, ActivityFactsDetails.class);
                        intent.putExtra("key.BUNDLE", bundle);
                        // "POSITION_ID" is the adapter position of the pressed row, an index into
                        // the copied list under "images".
                        intent.putExtra("POSITION_ID", position);
                        context.startActivity(intent);
                    }
                }
            });
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
        public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // Events reach the detector only while a row is under the finger and a listener is
            // set, so touches on empty space never feed it.
            if (child != null && this.listener != null && this.detector.onTouchEvent(motionEvent)) {
                FactsClickListener factsClickListener = this.listener;
                int position = recyclerView.getChildAdapterPosition(child);
                factsClickListener.onItemClick(position);
                // Always returns false, so the RecyclerView keeps scrolling and rows still get
                // their own touches; this listener only observes.
                return false;
            }
            return false;
        }
    }

    public class FactsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View parentLayout;

        public FactsViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_images);
            this.parentLayout = view.findViewById(R.id.lyt_parent);
        }
    }

    public interface FactsClickListener {
        void onItemClick(int pos);

        void onLongPress();
    }

    /**
     * The list is kept by reference, so later changes to it show after a notify call.
     */
    public FactsAdapter(Context context, ArrayList<Facts> facts) {
        this.context = context;
        this.facts = facts;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.facts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FactsViewHolder factsViewHolder = (FactsViewHolder) viewHolder;
        Facts facts = this.facts.get(position);
        // Loads the fact image with full Glide disk caching and the image_2 placeholder.
        Glide.with(this.context).load(facts.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_2).into(factsViewHolder.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new FactsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.facts_image, recyclerView, false));
    }
}
