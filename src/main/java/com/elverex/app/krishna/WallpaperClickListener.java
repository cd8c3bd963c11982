/*
 * Sets the system wallpaper to the bitmap of the slide the flipper shows now; an IOException from
 * the wallpaper manager is printed and nothing else changes.
 */
package com.elverex.app.krishna;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Sets the slide on screen as the wallpaper.
 */
class WallpaperClickListener implements View.OnClickListener {
    final Image_SlideShow activity;

    WallpaperClickListener(Image_SlideShow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView slide = (ImageView) activity.slideFlipper.getCurrentView();
        try {
            // Needs the slide's drawable to be a BitmapDrawable for this cast.
            WallpaperManager.getInstance(activity).setBitmap(((BitmapDrawable) slide.getDrawable()).getBitmap());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
