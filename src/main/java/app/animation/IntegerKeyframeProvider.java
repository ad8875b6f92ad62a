package app.animation;

import c2.h2_2;

import java.util.List;

/**
 * Keyframe animatable wrapper that builds integer animation keyframes.
 */
public final class IntegerKeyframeProvider extends h2_2 {

    /**
     * Passes value and depth unchanged to the superclass.
     */
    public IntegerKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    /**
     * Builds a new Integer animation on every call, so callers do not share state.
     */
    @Override
    public final h6.a_2<Integer, Integer> createKeyframes() {
        return new h6.b_2((List) this.c);
    }
}
