// Stand-in for Glide's Transformation under the obfuscated names the app.image.glide files use.
package t2;

import com.bumptech.glide.GlideContext;
import java.security.MessageDigest;
import v2.w_2;

public interface k_2<T> {
  w_2 b(GlideContext context, w_2 resource, int outWidth, int outHeight);

  void a(MessageDigest messageDigest);
}
