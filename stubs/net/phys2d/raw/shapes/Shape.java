// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// the shape of a body, in pixels; JBox2D is given the same shape in metres.
package net.phys2d.raw.shapes;

public abstract class Shape {
	private final AABox bounds;

	Shape(float width) {
		bounds = new AABox(width);
	}

	public AABox getBounds() {
		return bounds;
	}

	/** This shape for JBox2D, at scale pixels a metre. */
	public abstract org.jbox2d.collision.shapes.Shape toJBox2D(float scale);
}
