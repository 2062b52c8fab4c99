// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// a box centred on its body.
package net.phys2d.raw.shapes;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;

import org.jbox2d.collision.shapes.PolygonShape;

public class Box extends Shape {
	private final float width;
	private final float height;

	public Box(float width, float height) {
		super(width);
		this.width = width;
		this.height = height;
	}

	/** The corners top-left, top-right, bottom-right, bottom-left, turned by rotation about position. */
	public Vector2f[] getPoints(ROVector2f position, float rotation) {
		float cos = (float) Math.cos(rotation);
		float sin = (float) Math.sin(rotation);
		float[][] corners = {{-width / 2, -height / 2}, {width / 2, -height / 2}, {width / 2, height / 2}, {-width / 2, height / 2}};
		Vector2f[] points = new Vector2f[4];
		for (int i = 0; i < 4; i++) {
			float x = corners[i][0];
			float y = corners[i][1];
			points[i] = new Vector2f(position.getX() + x * cos - y * sin, position.getY() + x * sin + y * cos);
		}
		return points;
	}

	public org.jbox2d.collision.shapes.Shape toJBox2D(float scale) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2 / scale, height / 2 / scale);
		return shape;
	}
}
