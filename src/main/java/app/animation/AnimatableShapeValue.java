/*
 * Immutable holder of nine optional animatable properties plus a mutable change flag. Its content
 * factory returns null, so instances carry data for other code to read rather than producing
 * drawable content.
 */
package app.animation;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.l0_2;

import g1.j_2;

/**
 * Holder of optional animatable properties; it creates no content.
 */
public final class AnimatableShapeValue implements n6.b_2 {
    @Nullable
    public final j_2 transform;
    @Nullable
    public final AnimatableValue<PointF, PointF> pathValue;
    @Nullable
    public final ShapeKeyframeProvider shapeData;
    @Nullable
    public final DoubleKeyframeProvider opacity;
    @Nullable
    public final FloatKeyframeProvider rotation;
    @Nullable
    public final DoubleKeyframeProvider scale;
    @Nullable
    public final DoubleKeyframeProvider position;
    @Nullable
    public final DoubleKeyframeProvider startOpacity;
    @Nullable
    public final DoubleKeyframeProvider endOpacity;

    /**
     * Mutable flag that starts false; nothing in this class sets or reads it, so callers own its
     * meaning.
     */
    public boolean hasChanged = false;

    /**
     * Builds an instance with every property null, so any reader must handle all nine fields being
     * absent.
     */
    public AnimatableShapeValue(){
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableShapeValue(@Nullable j_2 transform,
                         @Nullable AnimatableValue<PointF, PointF> pathValue,
                         @Nullable ShapeKeyframeProvider shapeData,
                         @Nullable DoubleKeyframeProvider opacity,
                         @Nullable FloatKeyframeProvider rotation,
                         @Nullable DoubleKeyframeProvider scale,
                         @Nullable DoubleKeyframeProvider position,
                         @Nullable DoubleKeyframeProvider startOpacity,
                         @Nullable DoubleKeyframeProvider endOpacity) {
        this.transform = transform;
        this.pathValue = pathValue;
        this.shapeData = shapeData;
        this.opacity = opacity;
        this.rotation = rotation;
        this.scale = scale;
        this.position = position;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    /**
     * Returns null whatever drawable, composition or layer is passed, so code that builds content
     * from models gets none for this value.
     */
    @Nullable
    @Override
    public final g6.b_2 a(l0_2 drawable, com.airbnb.lottie.i_2 composition, o6.b_2 layer) {
        return null;
    }
}
