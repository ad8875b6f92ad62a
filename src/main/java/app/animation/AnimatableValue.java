package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Value that can be animated through keyframes.
 */
public interface AnimatableValue<K, A> {

    /**
     * Implementations may throw here instead of returning a list.
     */
    List<Keyframe<K>> getKeyframes();

    BaseKeyframeAnimation<K, A> createKeyframes();

    boolean isStatic();
}
