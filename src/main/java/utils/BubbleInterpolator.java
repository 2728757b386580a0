/*
 * A damped oscillation used as an animation interpolator, mapping animation time to a progress
 * value that ends near 1.
 */
package utils;

import android.view.animation.Interpolator;

/**
 * The bookmark's bubble: overshoots, swings back and settles at 1, a cosine of 20 rad per unit
 * of time damped by e^(-time / 0.2).
 */
public class BubbleInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float time) {
        // At time 0 the result is 0, since e^0·cos 0 = 1. At time 1 the damping is e^-5 ≈ 0.0067
        // and cos 20 ≈ 0.408, giving ≈ 0.997.
        return (float) (-Math.pow(Math.E, -time / 0.2) * Math.cos(20 * time) + 1);
    }
}
