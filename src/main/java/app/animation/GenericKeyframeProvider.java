/*
 * Wraps keyframe data from its base class and builds an untyped h6.m_2 animation from the list
 * stored in field c.
 */
package app.animation;

import c2.h2_2;

import java.util.List;

/**
 * Keyframe animatable wrapper for untyped animation values.
 */
public final class GenericKeyframeProvider extends h2_2 {

    public GenericKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    @Override
    public final h6.a_2 createKeyframes() {
        return new h6.m_2((List) this.c);
    }
}
