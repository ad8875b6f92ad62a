/*
 * Wraps keyframe data from its base class and builds a PointF-to-PointF h6.k_2 animation from the
 * list stored in field c.
 */
package app.animation;

import android.graphics.PointF;

import c2.h2_2;

import java.util.List;

/**
 * Keyframe animatable wrapper for point position animation.
 */
public final class PointKeyframeProvider extends h2_2 {

    public PointKeyframeProvider(Object value, int depth) {
        super(value, depth);
    }

    @Override
    public final h6.a_2<PointF, PointF> createKeyframes() {
        return new h6.k_2((List) this.c);
    }
}
