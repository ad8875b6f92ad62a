/*
 * Wraps keyframe data held by its base class and turns the list stored in field c into an h6.e_2
 * animation.
 */
package app.animation;

import c2.h2_2;

import java.util.List;

/**
 * Keyframe animatable wrapper for n6.c_2 values.
 */
public final class ColorKeyframeProvider extends h2_2 {

    public ColorKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    @Override
    public final h6.a_2<n6.c_2, n6.c_2> createKeyframes() {
        return new h6.e_2((List) this.c);
    }
}
