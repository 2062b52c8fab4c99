import javax.microedition.lcdui.Canvas;

// The key codes of the phone's soft keys, which MIDP leaves to each maker:
// the first known code that the canvas names as a soft key.
public class KeyEvent
{
	static final int[] LEFT_SOFTKEY_CODES = {-6, -21, 21};
	static final int[] RIGHT_SOFTKEY_CODES = {-7, -22, 22};

	public static int getLeftSoftkeyCode(Canvas c)
	{
		return findSoftkey(c, LEFT_SOFTKEY_CODES, "1", "LEFT");
	}

	public static int getRightSoftkeyCode(Canvas c)
	{
		return findSoftkey(c, RIGHT_SOFTKEY_CODES, "2", "RIGHT");
	}

	private static int findSoftkey(Canvas c, int[] codes, String number, String side)
	{
		for (int i = 0; i < codes.length; i++)
		{
			try
			{
				String name = c.getKeyName(codes[i]).toUpperCase();
				if (name.indexOf("SOFT") >= 0 && (name.indexOf(number) >= 0 || name.indexOf(side) >= 0))
				{
					return codes[i];
				}
			}
			catch (Exception e)
			{
			}
		}
		return codes[0];
	}
}
