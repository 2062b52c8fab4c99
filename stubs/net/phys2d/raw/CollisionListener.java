// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// told by World.step of each pair of bodies that touch.
package net.phys2d.raw;

public interface CollisionListener {
	void collisionOccured(CollisionEvent event);
}
