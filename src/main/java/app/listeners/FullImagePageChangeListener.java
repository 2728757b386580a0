/*
 * Keeps the full-image activity's position in step with the pager, so the delete and share
 * handlers act on the page now shown. Scroll movement and scroll state changes are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.garrelor.amazingfactsinhindi.activity.FullImageActivity;

public final class FullImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullImageActivity activity;

    public FullImagePageChangeListener(final FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        //don't implement
    }

    @Override
    public void onPageSelected(final int p1) {
        activity.position = p1;
        System.out.println("Current position==" + activity.position);
        // Reads the file at the new position, so the list must already hold that index when the
        // page is selected.
        System.out.println("Path==" + activity.imageFiles.get(activity.position).getPath());
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        //don't implement
    }
}
