package app.animation;

import android.graphics.PointF;

import java.util.List;

/**
 * Point value animated through separate x and y values.
 */
public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

    public final DoubleKeyframeProvider xPath;
    public final DoubleKeyframeProvider yPath;

    public AnimatableSplitDimensionPathValue(DoubleKeyframeProvider xPath, DoubleKeyframeProvider yPath) {
        this.xPath = xPath;
        this.yPath = yPath;
    }

    /**
     * Combines fresh x and y animations built on each call into one PointF animation.
     */
    @Override
    public final h6.a_2<PointF, PointF> createKeyframes() {
        return new h6.n_2(this.xPath.createKeyframes(), this.yPath.createKeyframes());
    }

    /**
     * The point is static only when both axes are.
     */
    @Override
    public final boolean isStatic() {
        return this.xPath.isStatic() && this.yPath.isStatic();
    }

    /**
     * There is no combined keyframe list, so callers must use createKeyframes instead.
     */
    @Override
    public final List<t6.a_2<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
