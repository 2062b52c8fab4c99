/*
 * Walks a fresh MIDlet run by taps on its 640 by 360 screen: logo, splash, menu, level select and
 * back, then Exit, which must end the MIDlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Taps, from the logo to the end of the MIDlet. */
public class ExitTest {
	@Test
	public void tapsLeadThroughTheStartAndExitEndsTheMidlet() throws Exception {
		RunningCanvas c = Phone.launch();
		assertEquals(GameTest.LOGO, c.currentState);
		Phone.tap(320, 180);
		Phone.awaitState(GameTest.SPLASH);
		Phone.tap(320, 180);
		Phone.awaitState(GameTest.MENU);
		Phone.tap(320, 158); // Play
		Phone.awaitState(GameTest.SELECT);
		Phone.tap(20, 350); // back
		Phone.awaitState(GameTest.MENU);
		// Read before the Exit tap, so the wait can tell that the bridge has moved on from this
		// MIDlet.
		Object game = MIDletBridge.getCurrentMIDlet();
		Phone.tap(320, 298); // Exit
		Phone.await("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != game);
	}
}
