// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// the box that bounds a shape, as wide as the shape.
package net.phys2d.raw.shapes;

public class AABox {
	private final float width;

	AABox(float width) {
		this.width = width;
	}

	public float getWidth() {
		return width;
	}
}
