/*
 * Swallows one known ViewPager failure while it intercepts touches, so pinch-zoom on a page cannot
 * crash the screen. Every other exception still propagates.
 */
package com.garrelor.amazingfactsinhindi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable pages: ViewPager can throw IllegalArgumentException ("pointerIndex out
 * of range") while it intercepts a multi-touch gesture; here that event is simply not taken.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event to the child page, so the gesture continues there.
            // Interception is tried again with the next event.
            return false;
        }
    }
}
