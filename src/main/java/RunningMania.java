/*
 * MIDlet entry point: startApp hands configuration tables to two startup objects, and a separate
 * method puts a RunningCanvas on the display and runs it on its own thread. pauseApp, destroyApp
 * and commandAction do nothing.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class RunningMania extends MIDlet {
	private Display display;
	/**
	 * Replaced by a new table on each use, so only the last table built stays referenced.
	 */
	static Hashtable vservConfigHashTable;

	public void VSERV_BCI_orgApp_Start_001() {

		display = Display.getDisplay(this);
		RunningCanvas canvas = new RunningCanvas(this);
		display.setCurrent(canvas);
		try {
			// The canvas is its own Runnable, and the thread drives it once it is the current
			// screen.
			Thread thread = new Thread(canvas);
			thread.start();
		} catch (Exception e) {
		}
	}
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional) {
	}
	public void commandAction(Command c, Displayable s) {

	}
  
  
  
public  void VSERV_BCI_orgApp_Start_000(){
			vservConfigHashTable = new Hashtable();
			vservConfigHashTable.put("analyticsName", "RUNNING_MANIA_OVI");
			
			vservConfigHashTable.put("propId", "YOUR_PROP_ID");


			(new VservAgent(this, vservConfigHashTable)).showAtStart();
	
	
 }
 
 protected void startApp() {
        

			vservConfigHashTable = new Hashtable();
			vservConfigHashTable.put("analyticsName", "RUNNING_MANIA_OVI");
			
			vservConfigHashTable.put("propId", "YOUR_PROP_ID");

			(new VservAgent(this, vservConfigHashTable)).showAtStart();
			
			// A fresh table, so the keys of the first object are not passed to the second.
			vservConfigHashTable = new Hashtable();
				vservConfigHashTable.put("showAt", "both");
			vservConfigHashTable.put("cancelLabel", "Continue");
			vservConfigHashTable.put("appId_start", "YOUR_APP_ID");

			vservConfigHashTable.put("viewMandatory_start", "true");
					(new VSERV_BCI_CLASS_000(this, vservConfigHashTable)).showAtStart();

			
        
		}
  
  
}
