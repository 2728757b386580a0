/*
 * Pages through image files full screen, inflating one preview view per page and loading the file
 * with Glide. Each page's view is its own key object, so adding, matching and removing pages all
 * work on that view.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrelor.amazingfactsinhindi.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class FullscreenPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;

    public LayoutInflater inflater;

    public ArrayList<File> files;


    public FullscreenPagerAdapter(Context context, ArrayList<File> arrayList) {
        this.context = context;
        this.files = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // q1.a_2
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // Removes the view that instantiateItem returned as the key for this page.
        viewGroup.removeView((View) obj);
    }

    @Override // q1.a_2
    public int getCount() {
        return this.files.size();
    }

    @Override // q1.a_2
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and built again instead of kept.
        return -2;
    }

    @Override // q1.a_2
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    @Override // q1.a_2
    public void startUpdate(ViewGroup container) {
    }

    @Override // q1.a_2
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View viewInflate = this.inflater.inflate(R.layout.image_fullscreen_preview, viewGroup, false);
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.image_preview);
        Glide.with(this.context).load(this.files.get(position).getPath()).into(imageView);
        // Adds the page to the container at index 0 and returns the same view, which
        // isViewFromObject then compares by equals.
        viewGroup.addView(viewInflate, 0);
        return viewInflate;
    }

    @Override // q1.a_2
    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }
}
