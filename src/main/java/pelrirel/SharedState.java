/*
 * Publicly writable static counters and object slots, shared process-wide by whichever classes use
 * them.
 */
package pelrirel;

public class SharedState {

	static public int r1 = 0;
	static public long r2 = 0;
	static public int count = 0;
	static public int index = 0;
	
	
	static public Object slotA = null;
	static public Object slotB = null;
	static public Object slotD = null;
}
