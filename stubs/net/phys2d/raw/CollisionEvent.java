// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// two bodies that touch after a step.
package net.phys2d.raw;

public class CollisionEvent {
	private final Body bodyA;
	private final Body bodyB;

	CollisionEvent(Body bodyA, Body bodyB) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
	}

	public Body getBodyA() {
		return bodyA;
	}

	public Body getBodyB() {
		return bodyB;
	}
}
