// Stand-ins for Glide's GifDrawable and its frame loader state, whose fields the served Glide keeps private.
package app.image.glide;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;
import t2.k_2;

final class AnimatedDrawable {
  final AnimatedState state;
  boolean recycled;

  AnimatedDrawable(DrawableState drawableState) {
    state = new AnimatedState(drawableState);
  }

  /**
   * Only clears running; Glide's GifDrawable.stop unsubscribes from its frame loader, which stops
   * once no callbacks remain.
   */
  void stop() {
    state.drawableState.running = false;
  }
}

final class AnimatedState {
  final DrawableState drawableState;

  AnimatedState(DrawableState drawableState) {
    this.drawableState = drawableState;
  }
}

final class DrawableState {
  FrameDecoder decoder;
  int firstFrameSize;
  Bitmap firstFrame;
  final List<Object> callbacks = new ArrayList<>();
  com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
  boolean running;
  boolean cleared;
  Object currentTarget;
  Object nextTarget;
  Object pendingTarget;
  TargetManager targetManager;
  k_2<Bitmap> transformation;

  void setFrameTransformation(k_2<Bitmap> transformation, Bitmap firstFrame) {
    this.transformation = transformation;
    this.firstFrame = firstFrame;
  }
}

interface FrameDecoder {
  int g();

  void clear();
}

interface TargetManager {
  void k(Object target);
}
