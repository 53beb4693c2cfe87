/*
 * Builds its 32 colors once, on the first call to getInstanz, using double-checked locking. All
 * callers share one counter, so successive calls from anywhere get successive colors.
 */
package gui;

import java.awt.Color;

/**
 * Singleton, das reihum Farben aus einer festen Sammlung liefert
 */
public class KVUniqueColorCollection
{
	/**
	 * volatile is required for the double-checked locking in getInstanz. It keeps other threads
	 * from seeing a reference to an instance that is not fully constructed.
	 */
	private static volatile KVUniqueColorCollection	unique;

	private Color[]									collection;

	// Index der nächsten zu liefernden Farbe
	private int										count	= 0;

	private KVUniqueColorCollection()
	{
		collection = new Color[32];
		collection[0] = new Color( 250, 183, 82 );
		collection[1] = new Color( 240, 240, 50 );
		collection[2] = new Color( 101, 82, 250 );
		collection[3] = new Color( 119, 101, 31 );
		collection[4] = new Color( 0, 120, 120 );
		collection[5] = new Color( 90, 148, 252 );
		collection[6] = new Color( 249, 30, 81 );
		collection[7] = new Color( 178, 205, 7 );
		collection[8] = new Color( 171, 1, 1 );
		collection[9] = new Color( 244, 89, 159 );
		collection[10] = new Color( 233, 252, 39 );
		collection[11] = new Color( 25, 75, 165 );
		collection[12] = new Color( 255, 0, 0 );
		collection[13] = new Color( 182, 157, 80 );
		collection[14] = new Color( 135, 81, 213 );
		collection[15] = new Color( 254, 205, 42 );
		collection[16] = new Color( 184, 182, 175 );
		collection[17] = new Color( 163, 80, 205 );
		collection[18] = new Color( 254, 223, 119 );
		collection[19] = new Color( 254, 135, 119 );
		collection[20] = new Color( 207, 207, 207 );
		collection[21] = new Color( 130, 116, 114 );
		collection[22] = new Color( 0, 253, 255 );
		collection[23] = new Color( 173, 168, 249 );
		collection[24] = new Color( 156, 230, 156 );
		collection[25] = new Color( 161, 136, 35 );
		collection[26] = new Color( 149, 148, 153 );
		collection[27] = new Color( 233, 193, 30 );
		collection[28] = new Color( 188, 30, 233 );
		collection[29] = new Color( 89, 186, 198 );
		collection[30] = new Color( 61, 245, 62 );
		collection[31] = new Color( 0, 0, 254 );
	}

	public static KVUniqueColorCollection getInstanz()
	{
		if( unique == null )
		{
			synchronized( KVUniqueColorCollection.class )
			{
				// The check is repeated under the lock because another thread may have created the
				// instance between the first check and entering the lock.
				if( unique == null )
					unique = new KVUniqueColorCollection();
			}
		}

		return unique;
	}

	public Color getColor()
	{
		// Nach der letzten Farbe wieder von vorne beginnen
		if( count == collection.length )
			count = 0;
		// The wrap check comes before the access, so count lies between 0 and 32. After the 32nd
		// call count is 32, and the 33rd call resets it and returns collection[0].
		return collection[count++];
	}
	
	/**
	 * Returns the index of the next color. Right after the last color it is 32 until the next
	 * getColor resets it.
	 */
	public int getCount()
	{
		return count;
	}
}
