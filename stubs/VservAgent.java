// Stand-in for the Vserv analytics agent (VservAgent of the Vserv SDK, not to be had): it counts
// nothing and contacts nothing.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservAgent {
	public VservAgent(MIDlet midlet, Hashtable config) {
	}

	public void showAtStart() {
	}

	public void showAtEnd() {
	}
}
