/*
 * Content that rewrites a shape's vertex data and hooks itself onto the PathContent whose path it
 * changes.
 */
package app.animation.shape;

import app.animation.model.ShapeData;

public interface PathModifier extends Content {
    ShapeData modifyShape(ShapeData shapeData);

    void attachTo(PathContent pathContent);
}
