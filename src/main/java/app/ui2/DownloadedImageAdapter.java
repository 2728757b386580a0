/*
 * Lists downloaded images from path strings and, on a tap, opens FullImageActivity at the tapped
 * entry. The adapter's paths drive what is drawn, while the click handler reads the entry and the
 * list to send from the listener, which it casts to YourDownloadActivity.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.FullImageActivity;
import com.garrelor.amazingfactsinhindi.activity.YourDownloadActivity;

import java.util.List;

public class DownloadedImageAdapter extends RecyclerView.Adapter {

    /**
     * Must be a YourDownloadActivity; the click handler casts it without a check.
     */
    public DownloadActionListener listener;

    public List<String> paths;


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View parentLayout;

        public ImageViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_images);
            this.parentLayout = view.findViewById(R.id.lyt_parent);
            this.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    DownloadActionListener clickListener = ImageViewHolder.this.outer().listener;
                    // pos indexes the activity's downloadedFiles, so that list has to hold the
                    // entries in the same order as paths.
                    int pos = ImageViewHolder.this.getAdapterPosition();
                    YourDownloadActivity activity = (YourDownloadActivity) clickListener;
                    Intent intent = new Intent(activity, FullImageActivity.class);
                    // Extras "image", "pos" and "imageList" carry the tapped entry as a string,
                    // its position and the whole downloadedFiles list.
                    intent.putExtra("image", String.valueOf(activity.downloadedFiles.get(pos)));
                    intent.putExtra("pos", pos);
                    intent.putExtra("imageList", activity.downloadedFiles);
                    activity.startActivity(intent);
                }
            });
        }

        final DownloadedImageAdapter outer() {
            return DownloadedImageAdapter.this;
        }
    }

    public DownloadedImageAdapter(List<String> paths, DownloadActionListener listener) {
        this.paths = paths;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.paths.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ImageViewHolder) viewHolder).image.setImageURI(Uri.parse(this.paths.get(position)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflates from the parent's own context, since this adapter holds no Context field.
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.facts_image, recyclerView, false);
        return new ImageViewHolder(viewInflate);
    }
}
