/*
 * Pages full-screen through image files passed in the intent, starting at the chosen one. Delete,
 * share, WhatsApp-share and close buttons are each handled by a listener that receives the
 * activity. The file list, adapter, position and pager live in public fields, so these listeners
 * and the page-change listener can reach them through the activity.
 */
package com.garrelor.amazingfactsinhindi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ui2.FullscreenPagerAdapter;

import com.garrelor.amazingfactsinhindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.listeners.BackClickListener;
import app.listeners.DeleteImageClickListener;
import app.listeners.FullImagePageChangeListener;
import app.listeners.ShareImageClickListener;
import app.listeners.WhatsappShareClickListener;

public class FullImageActivity extends AppCompatActivity {
    public ArrayList<File> imageFiles;
    public FullscreenPagerAdapter adapter;
    public int position;
    public ViewPager viewPager;
    public FloatingActionButton deleteFab, shareFab, whatsappShareFab;
    public ImageView closeButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        // The status bar is set to black so it blends with the full-screen viewer.
        window.setStatusBarColor(Color.BLACK);

        viewPager = findViewById(R.id.vp_view);
        deleteFab = findViewById(R.id.imDelete);
        shareFab = findViewById(R.id.imShare);
        whatsappShareFab = findViewById(R.id.imWhatsappShare);
        closeButton = findViewById(R.id.im_close);

        Bundle bundle = getIntent().getExtras();

        // Without extras, imageFiles stays null and position stays 0 when the adapter is built
        // below.
        if (bundle != null) {
            imageFiles = (ArrayList<File>) bundle.getSerializable("imageList");
            // Falls back to 0, the first image, when "pos" is absent.
            position = bundle.getInt("pos", 0);
            String message = bundle.getString("image");

        }
        adapter = new FullscreenPagerAdapter(this, imageFiles);
        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);
        // The page-change listener also receives the activity, which gives it the same access to
        // position and the file list.
        viewPager.setOnPageChangeListener(new FullImagePageChangeListener(this));

        deleteFab.setOnClickListener(new DeleteImageClickListener(this));
        shareFab.setOnClickListener(new ShareImageClickListener(this));
        whatsappShareFab.setOnClickListener(new WhatsappShareClickListener(this));
        closeButton.setOnClickListener(new BackClickListener(this));
    }
}
