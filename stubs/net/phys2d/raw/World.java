// Stand-in for Phys2D (net.phys2d, served by no registry), which hands the physics on to JBox2D:
// the game's world in pixels, y down, stepped 1/60 s at a time by a JBox2D world in metres.
package net.phys2d.raw;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.phys2d.math.Vector2f;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

import org.jbox2d.collision.shapes.MassData;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.contacts.Contact;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

public class World {
	/** Pixels a metre. */
	static final float SCALE = 30;
	private static final float STEP = 1 / 60f;

	private final Vec2 gravity;
	private final int iterations;
	private org.jbox2d.dynamics.World world;
	private org.jbox2d.dynamics.Body ground;
	// the game reads and clears this list from its event thread while its own thread steps
	private final List<Body> bodies = new CopyOnWriteArrayList<Body>();
	private final List<CollisionListener> listeners = new CopyOnWriteArrayList<CollisionListener>();

	public World(Vector2f gravity, int iterations, QuadSpaceStrategy strategy) {
		this.gravity = new Vec2(gravity.x / SCALE, gravity.y / SCALE);
		this.iterations = iterations;
		clear();
	}

	/** Empties the world, listeners too, as a new one. */
	public synchronized void clear() {
		world = new org.jbox2d.dynamics.World(gravity);
		ground = world.createBody(new BodyDef());
		bodies.clear();
		listeners.clear();
	}

	/**
	 * A body that is not moveable is static, unless it may turn: then it turns about a pin at its centre.
	 * Its mass is the one it was made with.
	 */
	public synchronized void add(Body b) {
		BodyDef def = new BodyDef();
		def.type = b.moveable || b.rotatable ? BodyType.DYNAMIC : BodyType.STATIC;
		def.position.set(b.x / SCALE, b.y / SCALE);
		def.angle = b.rotation;
		def.fixedRotation = !b.rotatable;
		def.gravityScale = b.gravityEffected ? 1 : 0;
		def.userData = b;
		FixtureDef fixture = new FixtureDef();
		fixture.shape = b.getShape().toJBox2D(SCALE);
		MassData unit = new MassData();
		fixture.shape.computeMass(unit, 1);
		fixture.density = b.mass / unit.mass;
		fixture.restitution = b.restitution;
		b.body = world.createBody(def);
		b.body.createFixture(fixture);
		if (!b.moveable && b.rotatable) {
			RevoluteJointDef pin = new RevoluteJointDef();
			pin.initialize(ground, b.body, b.body.getPosition());
			world.createJoint(pin);
		}
		bodies.add(b);
	}

	public synchronized void remove(Body b) {
		if (bodies.remove(b)) {
			world.destroyBody(b.body);
		}
	}

	/** The bodies in the order they were added. */
	public List<Body> getBodies() {
		return bodies;
	}

	public synchronized void addListener(CollisionListener listener) {
		listeners.add(listener);
	}

	/** One step of 1/60 s; then each listener hears of every pair of bodies that touch. */
	public synchronized void step() {
		for (Body b : bodies) {
			b.applyForce();
		}
		world.step(STEP, iterations, iterations);
		for (Contact c = world.getContactList(); c != null; c = c.getNext()) {
			if (c.isTouching()) {
				CollisionEvent event = new CollisionEvent((Body) c.getFixtureA().getBody().getUserData(),
						(Body) c.getFixtureB().getBody().getUserData());
				for (CollisionListener l : listeners) {
					l.collisionOccured(event);
				}
			}
		}
	}
}
