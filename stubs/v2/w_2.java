// Stand-in for Glide's Resource under the obfuscated names the app.image.glide files use.
package v2;

public interface w_2<T> {
  T get();

  void a();
}
