package app.animation;

import c2.h2_2;

import java.util.List;

/**
 * Keyframe animatable wrapper that builds h6.d_2 keyframe animations.
 */
public final class DoubleKeyframeProvider extends h2_2 {

    public DoubleKeyframeProvider() {
        super(0);
        // This constructor is unusable: it always throws.
        throw null;
    }

    /**
     * Passes value and depth unchanged to the superclass.
     */
    public DoubleKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    /**
     * Builds a new animation on every call. The inherited field c must hold a List, or the cast
     * throws.
     */
    @Override
    public final h6.d_2 createKeyframes() {
        return new h6.d_2((List) this.c);
    }
}
