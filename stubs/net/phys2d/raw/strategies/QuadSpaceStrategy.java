// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// the broad phase a World is given. JBox2D has a broad phase of its own, so this one holds nothing.
package net.phys2d.raw.strategies;

public class QuadSpaceStrategy {
	public QuadSpaceStrategy(int bodiesPerSpace, int levels) {
	}
}
