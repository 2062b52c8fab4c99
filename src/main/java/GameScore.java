/*
 * Keeps best scores per level, level lock flags and a named top-score table in three RMS record
 * stores, mirrored in static arrays. Slot i is record i+1, because record IDs start at 1. Each
 * open method opens or creates its store, then seeds default records when the store is empty or
 * loads them into the array otherwise, and sets a flag so later opens skip loading. Setters write
 * the record and then the array, and getters open and close a store once while its flag is false.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class GameScore {

	/**
	 * Sizes highScore, TopFive and level_flag, and sets how many records the HighScores and
	 * Levellock stores are seeded with.
	 */
	static int MAX_LEVEL = 21;
	/**
	 * Record count of the TopFiveScore store and size of highScoreName.
	 */
	static int MAX_FBSCORE = 21;
	public static short[] highScore = new short[MAX_LEVEL];
	public static int[] TopFive = new int[MAX_LEVEL];
	public static boolean[] level_flag = new boolean[MAX_LEVEL];
	public static String[] highScoreName = new String[MAX_FBSCORE];
	/**
	 * Handles stay open after the open methods run; the close methods set them to null, and the
	 * setters need them open.
	 */
	public static RecordStore highScoreStore = null;
	public static RecordStore levelLockStore = null;
	public static RecordStore topFiveStore = null;
	/**
	 * Once set, the open methods still reopen the handle but skip reading.
	 */
	public static boolean highScoresHaveBeenInit = false;
	public static boolean LevellockHaveBeenInit = false;
	public static boolean TopFiveinit = false;
	static final String REC_STORE = "ReadWriteRMS";
	
	/**
	 * Twenty defaults for levels 0 to 19, used where highScore is 0.
	 */
	int[] levelTime	= {15,15,15,20,20,25,25,25,35,25,40,35,30,50,40,40,50,35,30,50};	// default time per level
	
	public GameScore()
	{
		openHighScores();
		openLevelLock();
		openTopFiveScores();
		// Runs after openHighScores, so only levels still at 0 get a default; the bound matches
		// the length of levelTime.
		for (int i = 0; i < 20; i++)
			{
				if (highScore[i] == 0)
					highScore[i] = (short)levelTime[i];
			}
	}

	
	/**
	 * Seeds one false record per level without touching level_flag, whose entries keep their
	 * default of false; a store error closes the store.
	 */
	private static void initializeLock()
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			
			try
			{
				
				byte[] b;
				try
				{
					dos.writeBoolean(false);
					b = baos.toByteArray();
					dos.close();
				}
				catch (IOException ioe)
				{
					throw new RecordStoreException();
				}
				for (int i = 0; i < MAX_LEVEL; i++)
				{
					levelLockStore.addRecord(b, 0, b.length);
				}
			}



			catch (RecordStoreException rse)
			{
				closeLevellock();
			}
		}

	static void openLevelLock()
		{
			try
			{
				// Opening comes before the flag test, so a call after closeLevellock restores the
				// handle without rereading.
				levelLockStore = RecordStore.openRecordStore("Levellock", true);
				if (LevellockHaveBeenInit)
				{
					return;
				}
				if (levelLockStore.getNumRecords() == 0)
				{
					initializeLock();
				}
				else
				{	
					byte[] data;
					for (int i = 0; i < MAX_LEVEL; i++)
					{

						// getRecord returns null for an empty record, which leaves that array
						// entry unchanged.
						data = levelLockStore.getRecord(i + 1);
						if (data != null)
						{
							try
							{
								ByteArrayInputStream bais = new ByteArrayInputStream(data);
								DataInputStream dis = new DataInputStream(bais);
								level_flag[i] = dis.readBoolean();
								dis.close();
							}
							catch (IOException ioe)
							{
							}
						}
					}
				}
				LevellockHaveBeenInit = true;
			}
			catch (RecordStoreException rse)
			{}
	
		}

	/**
	 * Each seed record is an int 0 and an empty UTF string, the layout that setTopFiveScore writes
	 * and openTopFiveScores reads.
	 */
	private static void initializeTopFiveScores()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);



		try
		{

			byte[] b;
			try
			{

				dos.writeInt(0);
				dos.writeUTF("");
				b = baos.toByteArray();
				dos.close();
			}
			catch (IOException ioe)
			{
				throw new RecordStoreException();
			}
			for (int i = 0; i < MAX_FBSCORE; i++)
			{
				topFiveStore.addRecord(b, 0, b.length);
			}
		}



		catch (RecordStoreException rse)
		{
			closeTopFiveScore();
		}
	}

	/**
	 * Seed records are a short 0 and an empty UTF string; openHighScores reads only the short.
	 */
	private static void initializeScores()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);

		try
		{

			byte[] b;
			try
			{

				dos.writeShort(0);
				dos.writeUTF("");
				b = baos.toByteArray();
				dos.close();
			}
			catch (IOException ioe)
			{
				throw new RecordStoreException();
			}
			for (int i = 0; i < MAX_LEVEL; i++)
			{
				highScoreStore.addRecord(b, 0, b.length);
			}
		}



		catch (RecordStoreException rse)
		{
			closeHighScores();
		}
	}

	static void openHighScores()
	{
		try
		{
	
			highScoreStore = RecordStore.openRecordStore("HighScores", true);
			if (highScoresHaveBeenInit)
				return;
			if (highScoreStore.getNumRecords() == 0)
			{
	
				// Seeding leaves highScore all zeros, which the constructor then replaces with
				// levelTime.
				initializeScores();
			}
			else
			{
				byte[] data;
				for (int i = 0; i < MAX_LEVEL; i++)
				{
					data = highScoreStore.getRecord(i + 1);
					if (data != null)
					{
						try
						{
							ByteArrayInputStream bais = new ByteArrayInputStream(data);
							DataInputStream dis = new DataInputStream(bais);
							highScore[i] = dis.readShort();
							dis.close();
						}
						catch (IOException ioe)
						{}
					}
				}
			}
			highScoresHaveBeenInit = true;
		}
		catch (RecordStoreException rse)
		{}
	}

	static void openTopFiveScores()
	{
		try
		{
			topFiveStore = RecordStore.openRecordStore("TopFiveScore", true);
			if (TopFiveinit)
			{
				return;
			}
			if (topFiveStore.getNumRecords() == 0)
			{
				initializeTopFiveScores();
			}
			else
			{
	
				byte[] data;
				for (int i = 0; i < MAX_FBSCORE; i++)
				{
	
					data = topFiveStore.getRecord(i + 1);
	
					if (data != null)
					{
						try
						{
							ByteArrayInputStream bais = new ByteArrayInputStream(data);
							DataInputStream dis = new DataInputStream(bais);
							TopFive[i] = dis.readInt();
							highScoreName[i] = dis.readUTF();
							dis.close();
						}
						catch (IOException ioe)
						{}
					}
				}
			}
			TopFiveinit = true;
		}
		catch (RecordStoreException rse)
		{}
	}

	static void closeHighScores()
	{
		if (highScoreStore != null)
		{
			try
			{
				highScoreStore.closeRecordStore();
			}
			catch (RecordStoreException frse)
			{}
			highScoreStore = null;
		}
	}

	static void closeTopFiveScore()
	{
		if (topFiveStore != null)
		{
			try
			{
				topFiveStore.closeRecordStore();
			}
			catch (RecordStoreException frse)
			{}
			topFiveStore = null;
		}
	}

	static void closeLevellock()
	{
		if (levelLockStore != null)
		{
			try
			{
				levelLockStore.closeRecordStore();
			}
			catch (RecordStoreException frse)
			{}
			levelLockStore = null;
		}
	}

	/**
	 * The array is updated even if the store write fails, so the stored and cached values can
	 * differ. The method needs levelLockStore to be open.
	 */
	public void setlevelLock(int level, boolean lvl_lock)
	{
		try
		{

			byte[] data;
			try
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream das = new DataOutputStream(baos);
				das.writeBoolean(lvl_lock);
				data = baos.toByteArray();
				das.close();
			}
			catch (IOException ioe)
			{
				throw new RecordStoreException();
			}
			levelLockStore.setRecord(level + 1, data, 0, data.length);
		}
		catch (RecordStoreException rse)
		{}

		level_flag[level] = lvl_lock;
	}
	
	static void setTopFiveScore(int count, int newScore, String name)
	{
		try
		{		
			byte[] data;
	
			try
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
	
				DataOutputStream das = new DataOutputStream(baos);
				das.writeInt(newScore);
				das.writeUTF(name);
				data = baos.toByteArray();
				das.close();
			}
			catch (IOException ioe)
			{
				throw new RecordStoreException();
			}
			topFiveStore.setRecord(count + 1, data, 0, data.length);
		}
		catch (RecordStoreException rse)
		{}
		TopFive[count] = newScore;
		highScoreName[count] = name;
	}

/**
 * Lower is better: a new score at or above the stored one is dropped. If the stored value is 20, a
 * score of 18 is written and cached, while 20 or 25 returns at once. The cast to short wraps
 * values above 32767.
 */
static void setHighScore(int level, int newScore,String name)
{
		if (newScore >= highScore[level])
			{	return ;
			}

		try
		{
			byte[] data;
			try
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream das = new DataOutputStream(baos);
				das.writeShort((short)newScore);
				das.writeUTF(name);
				data = baos.toByteArray();
				das.close();
			}
			catch (IOException ioe)
			{
				throw new RecordStoreException();
			}
			highScoreStore.setRecord(level + 1, data, 0, data.length);
		}
		catch (RecordStoreException rse)
		{
		}
		
		highScore[level] = (short)newScore;
	}
	static boolean getLevelLock(int Level)
	{
	
		// Loading once this way leaves the handle null until openLevelLock runs again.
		if (!LevellockHaveBeenInit)
		{
			openLevelLock();
			closeLevellock();
		}
		return level_flag[Level];
	}

	static short getHighScore(int level)
	{
	
		if (!highScoresHaveBeenInit)
		{
			openHighScores();
			closeHighScores();
		}
		return highScore[level];
	}
	
	/**
	 * count must be below MAX_LEVEL, the size of TopFive.
	 */
	static int getTopFiveScore(int count)
	{
	
		if (!TopFiveinit)
		{
			openTopFiveScores();
			closeTopFiveScore();
		}
		return TopFive[count];
	}
	static String getHighScoreName(int count)
	{
	
		if (!TopFiveinit)
		{
			openTopFiveScores();
			closeTopFiveScore();
		}
		return highScoreName[count];
	}
	
}
