// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// a vector that is only read, in the game's pixels.
package net.phys2d.math;

public interface ROVector2f {
	float getX();

	float getY();
}
