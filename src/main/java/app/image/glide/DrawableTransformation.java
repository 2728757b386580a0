/*
 * Applies a bitmap transformation to an AnimatedDrawable by running it on the drawable's first
 * frame, then storing both the transformation and the transformed frame in the drawable's shared
 * state; the original resource comes back unchanged. The wrapped bitmap transformation also
 * supplies the cache-key bytes, the equality and the hash, so two instances wrapping equal
 * transformations count as the same.
 */
package app.image.glide;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import t2.k_2;

import v2.w_2;

public final class DrawableTransformation implements k_2<AnimatedDrawable> {
    public final k_2<Bitmap> transformation;

    public DrawableTransformation(k_2<Bitmap> transformation) {
        // Rejects a null transformation when the object is built, so the later calls use the field
        // without checks.
        com.bumptech.glide.util.Preconditions.checkNotNull(transformation);
        this.transformation = transformation;
    }

    @Override
    public w_2 b(com.bumptech.glide.GlideContext glideContext, w_2 resource, int outWidth, int outHeight) {
        AnimatedDrawable drawable = (AnimatedDrawable) resource.get();
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool =
                com.bumptech.glide.Glide.get(glideContext).getBitmapPool();
        Bitmap firstFrame = drawable.state.drawableState.firstFrame;
        c3.e_2 firstFrameResource =
                new c3.e_2(firstFrame, bitmapPool);

        w_2 transformed = transformation.b(glideContext, firstFrameResource, outWidth, outHeight);
        // A different resource back means the temporary wrapper around the first frame is no
        // longer needed, so its a() is called; the same resource back means the wrapper's bitmap
        // is the result and it is kept.
        if (!firstFrameResource.equals(transformed)) {
            firstFrameResource.a();
        }

        Bitmap transformedFrame = (Bitmap) transformed.get();
        k_2<Bitmap> transformation = this.transformation;
        drawable.state.drawableState.setFrameTransformation(transformation, transformedFrame);
        // The outer resource is returned as is; only its shared state changed.
        return resource;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        transformation.a(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }

}
