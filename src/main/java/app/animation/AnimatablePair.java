/*
 * Bundles one optional compound track group with one optional three-track group; either may be
 * null, and the class only stores them.
 */
package app.animation;

import androidx.annotation.Nullable;

/**
 * Pair of optional track groups.
 */
public final class AnimatablePair {

    @Nullable
    public final CompoundKeyframeTracks first;
    @Nullable
    public final KeyframeTracks second;

    public AnimatablePair(@Nullable CompoundKeyframeTracks first, @Nullable KeyframeTracks second) {
        this.first = first;
        this.second = second;
    }
}
