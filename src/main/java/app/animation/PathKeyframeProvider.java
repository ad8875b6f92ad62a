package app.animation;

import c2.h2_2;

import h6.p_2;

import java.util.List;

/**
 * Keyframe animatable wrapper that builds h6.p_2 keyframe animations.
 */
public final class PathKeyframeProvider extends h2_2 {

    public PathKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    @Override
    public final h6.a_2 createKeyframes() {
        return new p_2((List) this.c);
    }
}
