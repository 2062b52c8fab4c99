// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// a vector in the game's pixels, y down.
package net.phys2d.math;

public class Vector2f implements ROVector2f {
	public float x;
	public float y;

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
