/*
 * Wraps an AnimatedDrawable as the resource held by the base class and answers for it in three
 * ways: a size figure, a warm-up step that prepares the first frame bitmap for drawing, and a
 * teardown that stops the animation and releases everything its shared DrawableState holds. Each
 * method reaches that state through the inherited field m, cast back to AnimatedDrawable.
 */
package app.image.glide;

public final class DrawableRecycleTask extends e3.c_2<AnimatedDrawable> {
    /**
     * Instantiates a new Drawable recycle task.
     *
     * @param drawable the drawable
     */
    public DrawableRecycleTask(AnimatedDrawable drawable) {
        super(drawable);
    }

    @Override
    public int b() {
        DrawableState state = ((AnimatedDrawable) m).state.drawableState;
        // Sum of the decoder's g() value and the cached first frame size; for example 5000 plus
        // 2000 gives 7000.
        return state.decoder.g() + state.firstFrameSize;
    }

    @Override
    public void initialize() {
        ((AnimatedDrawable) m).state.drawableState.firstFrame.prepareToDraw();
    }

    @Override
    public void a() {
        ((AnimatedDrawable) m).stop();
        ((AnimatedDrawable) m).recycled = true;
        DrawableState state = ((AnimatedDrawable) m).state.drawableState;
        state.callbacks.clear();
        // The null check and the nulling after it make a second teardown skip this step, so the
        // bitmap is put back into the pool only once.
        if (state.firstFrame != null) {
            state.bitmapPool.put(state.firstFrame);
            state.firstFrame = null;
        }
        state.running = false;
        // Each of the three frame targets is handed to targetManager.k and then nulled, so a
        // repeat call skips it.
        if (state.currentTarget != null) {
            state.targetManager.k(state.currentTarget);
            state.currentTarget = null;
        }
        if (state.nextTarget != null) {
            state.targetManager.k(state.nextTarget);
            state.nextTarget = null;
        }
        if (state.pendingTarget != null) {
            state.targetManager.k(state.pendingTarget);
            state.pendingTarget = null;
        }
        state.decoder.clear();
        state.cleared = true;
    }

    @Override
    public Class<AnimatedDrawable> c() {

        return AnimatedDrawable.class;
    }

}
