// Stand-in for Glide's BitmapPool.put under the obfuscated names the app.image.glide files use.
package w2;

import android.graphics.Bitmap;

public interface d_2 {
  void d(Bitmap bitmap);
}
