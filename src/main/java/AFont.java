/*
 * Renders text by copying one glyph region per character from one of two bitmap strips, big (type
 * 1) or small (type 0), and measures text with the same tables. Each font has three parallel
 * arrays: character code, glyph width and glyph x offset in the strip, so the index j found for a
 * character selects all three. drawString, stringWidth and charWidth each find j by a linear
 * search. The wrapping methods measure words or characters and then call drawString at computed
 * positions, and wrapTextBIG1 also leaves line-count results in the scroll and lastline fields.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AFont 
	{
	
		/**
		 * Strip for type 1; it stays null if loading fails in the constructor.
		 */
		Image BIG_FONT_STRIP;
		/**
		 * Codes in strip order; a code not listed is skipped when drawing and adds nothing when
		 * measuring.
		 */
		static final int BIG_FONT_CHARACTER[]  = {
		65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90,
		97,98,99,100,101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,
		33,40,41,44,46,
		45,39,34,124,92,
		47,61,37,35,36,
		126,43,60,62,63,
		58,59,91,93,123,
		125,64,94,95,48,
		49,50,51,52,53,
		54,55,56,57,42,38
		};
		/**
		 * Glyph width in pixels at the same index as its code; drawString advances the pen by
		 * exactly this value.
		 */
		static final int BIG_FONT_WIDTH[] = {
		13,14,13,15,11,
		9,10,11,4,16,
		14,12,17,13,14,
		16,16,13,10,17,
		16,11,20,14,14,
		15,10,10,10,11,
		8,8,13,10,4,
		8,9,4,15,10,
		9,8,10,8,6,
		8,10,9,13,9,
		12,15,4,7,7,
		4,3,9,3,7,
		3,13,11,10,13,
		21,12,12,14,11,
		10,11,4,6,10,
		9,7,4,19,10,
		13,11,5,12,11,
		13,11,12,12,12,
		9,9,10
		};
	
		/**
		 * Left x of each glyph inside BIG_FONT_STRIP; drawRegion copies from there across the
		 * glyph width and the full strip height.
		 */
		static final int BIG_FONT_POSITION[]={
		 0,17,34,52,71,
		87,100,115,131,139,
		159,177,193,214,231,
		249,270,290,307,321,
		342,362,378,402,420,
		438,457,471,485,499,
		514,526,548,564,578,
		584,594,607,615,634,
		648,661,673,699,711,
		720,732,746,759,776,
		789,813,845,853,864,
		875,884,891,905,912,
		924,931,947,962,976,
		994,1019,1035,1053,1072,
		1087,1100,1115,1123,1134,
		1148,1162,1172,1181,1204,
		1219,1236,1252,1261,1277,
		1292,1310,1325,1341,1357,
		1373,1386,1399
		};
	
		Image SMALL_FONT_STRIP;
		/**
		 * Same layout as the big tables, used for type 0 with SMALL_FONT_STRIP.
		 */
		static final int SMALL_FONT_CHARACTER[]  = {
		65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90,
		97,98,99,100,101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,
		33,40,41,44,46,
		45,39,34,124,92,
		47,61,37,35,36,
		126,43,60,62,63,
		58,59,91,93,123,
		125,64,94,95,48,
		49,50,51,52,53,
		54,55,56,57
		};
		static final int SMALL_FONT_WIDTH[] = {
		7,6,7,7,6,5,7,7,1,5,
		7,6,7,7,7,6,7,7,6,7,
		7,7,11,7,7,7,5,5,4,5,
		5,4,5,5,1,2,5,1,9,5,
		5,5,5,3,5,3,5,5,9,5,
		5,5,1,3,3,1,1,3,1,3,
		1,3,3,6,9,7,5,6,5,5,
		5,5,1,1,2,2,3,3,11,5,
		7,5,3,5,5,5,5,5,5,5,
		5
		};
		static final  int SMALL_FONT_POSITION[] ={
		0,10,21,32,44,
		54,63,75,86,91,
		100,110,120,131,143,
		154,164,176,187,197,
		207,217,227,240,250,
		259,269,279,288,297,
		306,314,321,330,340,
		344,350,359,364,378,
		387,396,406,415,422,
		430,436,445,452,464,
		471,478,487,492,498,
		505,510,515,522,528,
		534,538,544,549,560,
		572,582,592,601,611,
		620,629,639,644,650,
		654,659,667,673,687,
		694,704,714,723,733,
		742,751,761,770,780,
		789
		};
		public AFont()
		{

			try
			{
				// An exception from either load is swallowed, so a strip can be left null and
				// getHeight for that type then throws.
				BIG_FONT_STRIP = Image.createImage( "/Fontstrip1.png" );	
				SMALL_FONT_STRIP = Image.createImage( "/Fontstrip.png" );
				
					
			}
			catch (Exception e) { }
		}


/*
0->Small
1->BigFont
*/

	public void drawString(Graphics g,String str,int x,int y,int loc,int type)
	{
	// The pen x moves per glyph, and x is kept so a big-font newline can return to it.
	int startingLoc = x;
		if(type == 0)
		{
			for (int i = 0; i < str.length(); i++)
			{
			
			// A space has no table entry, so it only moves the pen 4 pixels and the search below
			// finds nothing.
			if(str.charAt(i)==32)
				{
				
				startingLoc+=4;
				}
				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
				{
					if (SMALL_FONT_CHARACTER[j] == str.charAt(i))
					{
							// A colon is matched but neither drawn nor given width. For "A B" at
							// x=0, A (index 0) is drawn from strip x 0 with width 7, the space
							// moves the pen to 11, and B is drawn there.
							if(str.charAt(i)!=':')
							{
														  
									
									g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j], 0, SMALL_FONT_WIDTH[j], SMALL_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
									
								startingLoc+=SMALL_FONT_WIDTH[j];
							}
										break;
					}
				}
			}
		}
		if(type ==1 )
		{
			for (int i = 0;i < str.length(); i++)
			{
				// Drawn big-font spaces advance 8, though stringWidth and charWidth count 4.
				if(str.charAt(i)==32)
				{
				
				startingLoc+=8;
				}
				// A newline drops 20 pixels and returns the pen to x; other unmatched codes are
				// ignored.
				if(str.charAt(i)==10)
				{
				y+=20;
				startingLoc=x;
				}
				
				for (int j = 0; j < BIG_FONT_CHARACTER.length; j++)
				{
					if (BIG_FONT_CHARACTER[j] == str.charAt(i))
					{
						g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0, BIG_FONT_WIDTH[j], BIG_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
						startingLoc +=BIG_FONT_WIDTH[j];
						break;
					}
				}
			}
		}
	}
	/**
	 * Sums glyph width plus 2 for each matched character and adds 4 per space in either font. For
	 * type 0, "A B" gives 9 + 4 + 8 = 21, which is 2 per glyph more than drawString advances.
	 */
	public static int stringWidth(String str,int type)
	{
	int length=0;
	if(type == 0)
	{		for (int i = 0; i < str.length(); i++)
			{
			
			if(str.charAt(i)==32)
				{
				
				length+=4;
				}
				for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
				{
					if (SMALL_FONT_CHARACTER[j] == str.charAt(i))
					{						length+=SMALL_FONT_WIDTH[j]+2;
											break;

					}
				}
			}
		}
	if(type == 1)
	{
		for (int i = 0; i < str.length(); i++)
			{
			
			if(str.charAt(i)==32)
				{
				
				length+=4;
				}
				for (int j = 0; j < BIG_FONT_CHARACTER.length; j++)
				{
					if (BIG_FONT_CHARACTER[j] == str.charAt(i))
					{						length+=BIG_FONT_WIDTH[j]+2;
											break;

					}
}
}
}
		return length;
	}
	/**
	 * Strip height serves as line height; any type other than 0 or 1 returns -1.
	 */
	public int getHeight(int type)
	{
		switch(type)
		{
			case 0: 
				return SMALL_FONT_STRIP.getHeight();
			case 1: 
				return BIG_FONT_STRIP.getHeight();
		
		}
		return -1;
		
	}
	
	/**
	 * One-character form of stringWidth: glyph width plus 2, 4 for a space, 0 for an unknown code
	 * or type.
	 */
	public int charWidth(char ch,int type)
	{
	int length=0;
	if(type ==0 )
	{
		if(ch==32)
			length+=4;
		for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++)
			{
					if (SMALL_FONT_CHARACTER[j] == ch)
					{
						length+=SMALL_FONT_WIDTH[j]+2;
						break;
					}
			}
	}
	if(type == 1)
	{
		if(ch==32)
			length+=4;
	
		for (int j = 0; j < BIG_FONT_CHARACTER.length; j++)
			{
					if (BIG_FONT_CHARACTER[j] == ch)
					{
						length+=BIG_FONT_WIDTH[j]+2;
						break;
					}
			}
	}	
		
		
		
		return length;
	}
/**
 * When the title is too wide, each character is drawn at x+w before w grows, so a row can run one
 * glyph past width before w resets and the row drops 10 for type 2 or 15 otherwise.
 */
void wrapText(Graphics g,String title,int x,int y,int width,int height,int type)
	{
		if(stringWidth(title,type)>width)
		{
			int w=0,l=0;
			for(int i=0;i<title.length();i++)
				{
					drawString(g,""+title.charAt(i), x + w, y + l,0,type);
					w+=charWidth(title.charAt(i),type);
					if(w>width)
					{
						w=0;					
						if(type ==2)
						l+=10;
						else
						l+=15;
					}
				}
		}
		else
			drawString(g,title, x, y,0,type);
		
	
	}
	/**
	 * Word-wrapping version with a 15-pixel line step, since both branches of the type test add
	 * 15.
	 */
	void wrapTextBIG(Graphics g,String title,int x,int y,int width,int height,int type)
	{
		if(stringWidth(title,type)>width)
		{
			int w=0,l=0;
			
			// word by word; a word that overflows the line starts a new one
			for(int i=0;i<title.length();)
			{
				String s;
				try
				{
				 // indexOf gives -1 for the last word, substring then throws, and the catch takes
				 // the rest of the title.
				 s = title.substring(i,title.indexOf(" ",i));
				}
				catch(Exception e)
				{
				 s =  title.substring(i,title.length());
				}				
				// Skips the word and its following space; two spaces in a row give an empty word.
				i+=(s.length()+1);
			
											// w is the line's right edge after this word and a
											// space, so x + w minus that amount is where the word
											// starts.
											w+=stringWidth(s,type)+charWidth(' ',type);
				
				// With width 100 and two words measuring 60 each: the first ends at 60 and is
				// drawn at x; the second makes w 120, so w restarts at 60, l grows and the word is
				// drawn at x.
				if(w>width)
					{
					
					
					w=stringWidth(s,type)+charWidth(' ',type);					
					if(type ==2)
						l+=15;
					else
						l+=15;
						
						drawString(g,s,x + w-(stringWidth(s,type)+charWidth(' ',type)), y + l ,0,type);
					}
					else
							drawString(g,s,x + w-(stringWidth(s,type)+charWidth(' ',type)), y + l ,0,type);
				
				
				
			}
			
			
		}
		else
			drawString(g,title, x, y,0,type);
		
	
	}
/**
 * Output of wrapTextBIG1, compared against nol.
 */
boolean scroll=false;
int lastline=0,nol=0;
	void wrapTextBIG1(Graphics g,String title,int x,int y,int width,int height,int type)
	{
		scroll=false;
		if(stringWidth(title,type)>width)
		{
		
			int w=0,l=0;
			for(int i=0;i<title.length();)
			{
				String s;
				try
				{
				 s = title.substring(i,title.indexOf(" ",i));
				}
				catch(Exception e)
				{
				 s =  title.substring(i,title.length());
				}				
				i+=(s.length()+1);
			
											w+=stringWidth(s,type)+charWidth(' ',type);
				
				if(w>width)
					{
					
					
					w=stringWidth(s,type)+charWidth(' ',type);					
					if(type ==2)
						l+=20;
					else
						l+=20;
						
						drawString(g,s,x + w-(stringWidth(s,type)+charWidth(' ',type)), y + l ,0,type);
					}
					else
							drawString(g,s,x + w-(stringWidth(s,type)+charWidth(' ',type)), y + l ,0,type);
					
				// Counts lines from total width, not from the actual breaks. A title of width 250
				// in width 100 gives 3, so with nol 2 lastline is 2 and scroll is true.
				int lines = stringWidth(title,type)/width + 1;
				lastline=lines-nol+1;
				if(lines>nol)
					scroll = true;
								
			}
			
			
		}
		else
			drawString(g,title, x, y,0,type);
		
	
	}
}
