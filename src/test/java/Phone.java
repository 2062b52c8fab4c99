import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the game in MicroEmulator without a window, as its host does, and drives it with keys and taps. */
final class Phone {
	/**
	 * Negative key codes that the canvas reads as the navigation and soft keys.
	 */
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	/**
	 * Filled by start only; a state repeated between polls is kept once, so this lists the states
	 * in order.
	 */
	static final List<Integer> statesToMenu = new ArrayList<Integer>();
	static RunningCanvas canvas;

	/** Starts the MIDlet, with the record stores in memory, until its canvas is shown. */
	static RunningCanvas launch() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "640", "360", "--quiet", "RunningMania"});
		await("the canvas shows", () -> current() instanceof RunningCanvas);
		canvas = (RunningCanvas) current();
		return canvas;
	}

	/** Starts the MIDlet and keeps each state the canvas passes through until the main menu. */
	static RunningCanvas start() throws Exception {
		launch();
		await("the main menu shows", () -> {
			int state = canvas.currentState;
			if (statesToMenu.isEmpty() || statesToMenu.get(statesToMenu.size() - 1) != state) {
				statesToMenu.add(state);
			}
			return state == GameTest.MENU;
		});
		return canvas;
	}

	static Displayable current() {
		MIDletAccess ma = MIDletBridge.getMIDletAccess();
		// Null until the MIDlet and its display exist, so the wait in launch can poll this from
		// the start.
		return ma == null || ma.getDisplayAccess() == null ? null : ma.getDisplayAccess().getCurrent();
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static void press(int key) {
		display().keyPressed(key);
	}

	static void release(int key) {
		display().keyReleased(key);
	}

	static void key(int key) {
		// Press then release, so no key is left held.
		press(key);
		release(key);
	}

	static void tap(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
	}

	static void await(String what, BooleanSupplier condition) throws InterruptedException {
		// Each wait fails after 25 s, naming what it waited for.
		long end = System.currentTimeMillis() + 25000;
		while (!condition.getAsBoolean()) {
			assertTrue(what, System.currentTimeMillis() < end);
			// Polls every 10 ms.
			Thread.sleep(10);
		}
	}

	static void awaitState(int state) throws InterruptedException {
		await("state " + state, () -> canvas.currentState == state);
	}

	/** Paints the canvas as the phone would, so that what it draws outside its images fails here. */
	static Image paint() {
		Image image = Image.createImage(RunningCanvas.Width, RunningCanvas.Height);
		canvas.paint(image.getGraphics());
		return image;
	}
}
