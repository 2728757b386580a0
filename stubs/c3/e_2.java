// Stand-in for Glide's BitmapResource under the obfuscated names DrawableTransformation uses.
package c3;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import v2.w_2;

public final class e_2 implements w_2<Bitmap> {
  public final Bitmap bitmap;
  public final BitmapPool bitmapPool;

  /**
   * Unlike Glide's BitmapResource, nulls here don't throw NullPointerException.
   */
  public e_2(Bitmap bitmap, BitmapPool bitmapPool) {
    this.bitmap = bitmap;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public void a() {
    bitmapPool.put(bitmap);
  }
}
