// Stand-in for Glide's BitmapResource under the obfuscated names DrawableTransformation uses.
package c3;

import android.graphics.Bitmap;
import v2.w_2;
import w2.d_2;

public final class e_2 implements w_2<Bitmap> {
  public final Bitmap bitmap;
  public final d_2 bitmapPool;

  public e_2(Bitmap bitmap, d_2 bitmapPool) {
    this.bitmap = bitmap;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public void a() {
    bitmapPool.d(bitmap);
  }
}
