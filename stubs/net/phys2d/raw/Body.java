// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// a body of the game, in pixels and radians. It keeps what it is set to until a World adds it,
// then reads and moves the JBox2D body made for it.
package net.phys2d.raw;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.shapes.Shape;

import org.jbox2d.common.Vec2;

public class Body {
	private final String name;
	private final Shape shape;
	final float mass;
	float x, y, rotation, restitution;
	boolean gravityEffected = true, moveable = true, rotatable = true;
	private float forceX, forceY;
	org.jbox2d.dynamics.Body body;

	public Body(String name, Shape shape, float mass) {
		this.name = name;
		this.shape = shape;
		this.mass = mass;
	}

	public String getName() {
		return name;
	}

	public Shape getShape() {
		return shape;
	}

	/** The centre. */
	public ROVector2f getPosition() {
		if (body == null) {
			return new Vector2f(x, y);
		}
		Vec2 p = body.getPosition();
		return new Vector2f(p.x * World.SCALE, p.y * World.SCALE);
	}

	public float getRotation() {
		return body == null ? rotation : body.getAngle();
	}

	public float getAngularVelocity() {
		return body == null ? 0 : body.getAngularVelocity();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		if (body != null) {
			body.setTransform(new Vec2(x / World.SCALE, y / World.SCALE), body.getAngle());
		}
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public void setGravityEffected(boolean gravityEffected) {
		this.gravityEffected = gravityEffected;
	}

	public void setMoveable(boolean moveable) {
		this.moveable = moveable;
	}

	public void setRotatable(boolean rotatable) {
		this.rotatable = rotatable;
	}

	/** A force that acts during the next step only. */
	public synchronized void addForce(Vector2f force) {
		forceX += force.x;
		forceY += force.y;
	}

	synchronized void applyForce() {
		if (body != null && (forceX != 0 || forceY != 0)) {
			body.applyForceToCenter(new Vec2(forceX / World.SCALE, forceY / World.SCALE));
		}
		forceX = forceY = 0;
	}
}
