package app.animation;

import c2.h2_2;

import java.util.List;

/**
 * Keyframe animatable wrapper that builds integer-typed h6.f_2 keyframe animations.
 */
public final class FloatKeyframeProvider extends h2_2 {

    /**
     * Passes value and depth unchanged to the superclass.
     */
    public FloatKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    /**
     * The animation is typed Integer, not Float, and a new one is built on each call.
     */
    @Override
    public final h6.a_2<Integer, Integer> createKeyframes() {
        return new h6.f_2((List) this.c);
    }
}
