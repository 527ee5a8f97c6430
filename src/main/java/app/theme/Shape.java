/*
 * A default `Shapes` instance built with the no-argument constructor, which `AppButtonColors`
 * passes to `applyTheme`.
 */
package app.theme;

import material.Shapes;

public abstract class Shape {

    public static final Shapes defaultShapes = new Shapes();
}
