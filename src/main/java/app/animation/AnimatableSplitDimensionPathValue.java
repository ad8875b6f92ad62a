/*
 * Animates a point by driving its x and y coordinates from two separate float values, combined in
 * a split-dimension keyframe animation.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Point value animated through separate x and y values.
 */
public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

    public final AnimatableFloatValue xPath;
    public final AnimatableFloatValue yPath;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xPath, AnimatableFloatValue yPath) {
        this.xPath = xPath;
        this.yPath = yPath;
    }

    /**
     * Creates a fresh animation for each axis on every call and pairs them, x first, then y.
     */
    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createKeyframes() {
        return new SplitDimensionPathKeyframeAnimation(this.xPath.createAnimation(), this.yPath.createAnimation());
    }

    /**
     * Static only when both axes are static; one animated axis makes the whole point animated.
     */
    @Override
    public final boolean isStatic() {
        return this.xPath.isStatic() && this.yPath.isStatic();
    }

    /**
     * Keyframes live in the two axis values, so there are none to return here.
     */
    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
