/*
 * A Canvas that stores its owning RunningCanvas and draws nothing when painted.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class RunningCanvasClosure extends Canvas {
  private final RunningCanvas outer;


  RunningCanvasClosure(RunningCanvas owner) {
    outer = owner;
  }
  protected void paint(Graphics g){
  
}
}
