// Stand-in for the Vserv start and end ads (VSERV_BCI_CLASS_000 of the Vserv SDK, not to be had):
// it shows no ad and contacts nothing. Where the ad would be done, it goes on as the SDK does:
// at the start into the game's own start, VSERV_BCI_orgApp_Start_001; at the end the MIDlet ends.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {
	private final MIDlet midlet;

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		((RunningMania) midlet).VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
