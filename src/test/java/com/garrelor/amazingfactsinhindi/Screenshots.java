/*
 * Renders a laid-out view at its current size into an ARGB_8888 bitmap and writes it as a PNG. The
 * file goes into the directory named by the screenshot.dir property, target/screenshots by
 * default, and replaces any earlier file of the same name.
 */
package com.garrelor.amazingfactsinhindi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class Screenshots {
    private Screenshots() {
    }

    /** Draws the view into a bitmap and writes it as PNG under target/ (needs @GraphicsMode(NATIVE)). */
    static File save(View view, String name) throws IOException {
        // A view that has not been laid out has zero width or height, and createBitmap throws on
        // that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
