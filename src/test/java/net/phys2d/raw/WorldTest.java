/*
 * Checks the physics layer the game uses against a world with a gravity of 1000 px/s² downward and
 * 10 solver iterations. The tests cover the corner order of a box, how forces and gravity act per
 * step, which bodies stay fixed or turn on a pin, and how collision listeners are called and then
 * dropped by clear. Helpers make slabs that neither move nor turn and balls of radius 27, and
 * steps advances the world n times.
 */
package net.phys2d.raw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.phys2d.math.ROVector2f;
import net.phys2d.math.Vector2f;
import net.phys2d.raw.shapes.Box;
import net.phys2d.raw.shapes.Circle;
import net.phys2d.raw.strategies.QuadSpaceStrategy;

/** The rules of the Phys2D replacement that RunningCanvas rests on, in its pixels, y down. */
public class WorldTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets an empty world of its own.
	 */
	private final World world = new World(new Vector2f(0, 1000.0f), 10, new QuadSpaceStrategy(5, 5));

	private Body slab(String name, float x, float y) {
		// With moving, turning and gravity all switched off below, add makes this body static.
		Body slab = new Body(name, new Box(240, 22), 200);
		slab.setPosition(x, y);
		slab.setGravityEffected(false);
		slab.setMoveable(false);
		slab.setRotatable(false);
		world.add(slab);
		return slab;
	}

	private Body ball(float x, float y) {
		Body ball = new Body("Human", new Circle(27), 40);
		ball.setPosition(x, y);
		world.add(ball);
		return ball;
	}

	private void steps(int n) {
		for (int i = 0; i < n; i++) {
			world.step();
		}
	}

	private static void assertAt(float x, float y, ROVector2f p) {
		assertEquals(x, p.getX(), 0.01f);
		assertEquals(y, p.getY(), 0.01f);
	}

	@Test
	public void boxCornersRunTopLeftTopRightBottomRightBottomLeftTurnedAboutThePosition() {
		// Turned by π/2, the top-left corner at (-20, -10) becomes (10, -20) about the position,
		// giving (110, 30).
		Vector2f[] p = new Box(40, 20).getPoints(new Vector2f(100, 50), (float) (Math.PI / 2));
		assertAt(110, 30, p[0]);
		assertAt(110, 70, p[1]);
		assertAt(90, 70, p[2]);
		assertAt(90, 30, p[3]);
	}

	@Test
	public void gravityAndAForceActInPixelsAndTheForceForOneStepOnly() {
		Body falling = ball(0, 0);
		Body pushed = new Body("box", new Box(30, 30), 40);
		pushed.setPosition(500, 0);
		pushed.setGravityEffected(false);
		world.add(pushed);
		pushed.addForce(new Vector2f(2400, 0)); // 1 px/s more a step for mass 40 at 60 steps a second
		world.step();
		float first = pushed.getPosition().getX() - 500;
		world.step();
		float second = pushed.getPosition().getX() - 500 - first;
		// 2400 / 40 = 60 px/s² for 1/60 s gives 1 px/s. JBox2D updates velocity before position,
		// so the first step already moves 1/60 px.
		assertEquals(1 / 60f, first, 0.001f);
		assertEquals("no force in the second step", first, second, 0.001f);
		steps(58);
		// Each step adds velocity before moving, so 60 steps fall 1000/3600 × 60·61/2 ≈ 508 px
		// instead of 500; hence the tolerance of 15.
		assertEquals("a second of falling", 0.5f * 1000, falling.getPosition().getY(), 15);
	}

	@Test
	public void bodiesThatMayNotMoveStayPutAndOneThatMayTurnTurnsAboutItsCentre() {
		Body slab = slab("slab", 0, 100);
		// It may not move but may turn, so add pins it to the ground at its centre.
		Body seesaw = new Body("rotate", new Box(240, 22), 50);
		seesaw.setPosition(600, 100);
		seesaw.setGravityEffected(false);
		seesaw.setMoveable(false);
		world.add(seesaw);
		ball(60, 0);
		// This ball lands 60 px right of the pin. With y down, its weight turns the seesaw the
		// positive way.
		ball(660, 0);
		steps(120);
		assertAt(0, 100, slab.getPosition());
		assertEquals(0, slab.getRotation(), 0);
		assertAt(600, 100, seesaw.getPosition());
		assertTrue("the seesaw turns under the ball on its right", seesaw.getRotation() > 0.1f);
	}

	@Test
	public void listenersHearOfEveryTouchingPairAtEveryStepAndClearDropsThem() {
		// An array, so the anonymous listener can count into it.
		final int[] heard = new int[1];
		CollisionListener listener = new CollisionListener() {
			public void collisionOccured(CollisionEvent event) {
				String names = event.getBodyA().getName() + event.getBodyB().getName();
				assertTrue(names.equals("slabHuman") || names.equals("Humanslab"));
				heard[0]++;
			}
		};
		world.addListener(listener);
		slab("slab", 0, 100);
		ball(0, -100);
		steps(20);
		// The gap is 100 − 11 − 27 = 62 px, and 20 steps fall only 1000/3600 × 210 ≈ 58 px.
		assertEquals("not yet touching", 0, heard[0]);
		steps(100);
		int touching = heard[0];
		assertTrue(touching > 0);
		steps(30);
		// A resting ball makes one touching pair, reported once in each of the 30 steps.
		assertEquals("resting: once a step", touching + 30, heard[0]);

		// clear drops the listener too, so adding it again must not double the count.
		world.clear();
		world.addListener(listener);
		slab("slab", 0, 100);
		ball(0, -100);
		heard[0] = 0;
		steps(120);
		int afterClear = heard[0];
		steps(30);
		assertEquals("one listener, heard once a step", afterClear + 30, heard[0]);
		assertEquals(2, world.getBodies().size());
	}
}
