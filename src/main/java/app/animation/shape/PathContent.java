/*
 * Keeps an Android Path built from an animated shape and caches it until something changes. The
 * constructor registers the path animation on the layer and listens to it. setContents collects
 * simultaneous trims into the trim helper and path modifiers onto the animation, so it must run
 * before getPath for those to take effect. getPath copies the current animated path, sets even-odd
 * fill, applies the trims and marks the cache valid. onValueChanged, fired by the path animation,
 * trims and attached modifiers, clears the cache and redraws.
 */
package app.animation.shape;

import android.graphics.Path;

import androidx.annotation.Nullable;

import app.animation.animator.BaseKeyframeAnimation;
import app.animation.animator.PathKeyframeAnimation;
import app.animation.keyframe.ValueCallback;
import app.animation.layer.BaseLayer;
import app.animation.model.ShapePath;
import app.animation.model.ShapeTrimPath;
import app.animation.path.KeyPath;
import app.animation.trim.TrimPathHelper;
import app.graphics.util.FloatUtils;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

    public final Path path = new Path();
    public final TrimPathHelper trimPathHelper = new TrimPathHelper();
    public final String name;
    public final LottieDrawable drawable;
    public final PathKeyframeAnimation pathAnimation;
    public final boolean hidden;

    /**
     * True once getPath has built the path for the current values; onValueChanged sets it back to
     * false.
     */
    public boolean pathCached;

    public PathContent(LottieDrawable drawable, BaseLayer layer, ShapePath shape) {
        this.name = shape.name;
        this.hidden = shape.hidden;
        this.drawable = drawable;
        pathAnimation = new PathKeyframeAnimation(shape.shape.keyframes);
        layer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathCached = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> pathModifiers = null;
        // Only contents before this one are scanned; contentsAfter is ignored, and a trim of any
        // other type is skipped here.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                trimPathHelper.trimPaths.add(trimPathContent);
                // Registering as a listener means a change to the trim's start, end or offset
                // clears this path's cache through onValueChanged.
                trimPathContent.addListener(this);
            } else if (content instanceof PathModifier) {
                if(pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                PathModifier pathModifier = (PathModifier) content;
                pathModifier.attachTo(this);
                pathModifiers.add(pathModifier);
            }
        }
        // Left null when no modifier was found, and it replaces any list set by an earlier call.
        pathAnimation.modifiers = pathModifiers;
    }

    @Override
    public Path getPath() {
        // A value callback can return a different path on each frame, so the cache is skipped
        // while one is set.
        if (pathCached && pathAnimation.valueCallback == null) {
            return path;
        }
        path.reset();

        // A hidden shape yields an empty path, and that result is cached.
        if (hidden) {
            pathCached = true;
            return path;
        }

        Path localPath = pathAnimation.getValue();
        // A null value returns the empty path without caching, so the next call tries again.
        if (localPath == null) {
            return path;
        }

        path.set(localPath);
        path.setFillType(Path.FillType.EVEN_ODD);

        trimPathHelper.applyTrimPath(path);
        pathCached = true;
        return path;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only the PATH property is handled; any other property is ignored.
        if (property == LottieProperty.PATH) {
            pathAnimation.setValueCallback((ValueCallback<Path>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        FloatUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
