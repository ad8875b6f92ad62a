package app.animation;

import java.util.List;

/**
 * Value that can be animated through keyframes.
 */
public interface AnimatableValue<K, A> {

    /**
     * Implementations may throw here instead of returning a list.
     */
    List<t6.a_2<K>> getKeyframes();

    h6.a_2<K, A> createKeyframes();

    boolean isStatic();
}
