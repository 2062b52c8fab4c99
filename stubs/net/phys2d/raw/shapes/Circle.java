// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// a circle centred on its body.
package net.phys2d.raw.shapes;

import org.jbox2d.collision.shapes.CircleShape;

public class Circle extends Shape {
	private final float radius;

	public Circle(float radius) {
		super(radius * 2);
		this.radius = radius;
	}

	public float getRadius() {
		return radius;
	}

	public org.jbox2d.collision.shapes.Shape toJBox2D(float scale) {
		CircleShape shape = new CircleShape();
		shape.m_radius = radius / scale;
		return shape;
	}
}
