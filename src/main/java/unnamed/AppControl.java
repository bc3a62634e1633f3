/*
 * Holds process-wide static state: active, running and visible flags, a level, a mode, an exit
 * code and a message string that the static initializer sets through a platform-dependent branch.
 * setLevel and setMode replace unknown values with defaults, and exitWith uses the platform to
 * decide whether to return or end the JVM. The first time running is seen as true, an ExitTimer
 * thread starts, and finishedInitialization keeps later calls from starting another one.
 * redirectOutput sends both standard streams to one buffered file stream and registers a
 * StreamCloser hook that closes it at shutdown.
 */
package unnamed;

import app.gui.widgets.PlatformDetector;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class AppControl
{
	public static String message = "";
	static
	{
		// Static fields and blocks run in textual order, so message is first set to the empty
		// literal and then overwritten here, before any static method can be called.
		loadMessage();
	}
	public static void loadMessage()
	{		
		// Platform 1 takes its own branch and every other platform value takes the default branch;
		// both assign message through decode.
		switch(PlatformDetector.getPlatform())
		{			
			case 1:
				message = decode("");
				break;
			default:
				message = decode("");
				break;
		}
	}
	
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;
	
	public static final int CODE_TEN = 10;
	public static final int CODE_ELEVEN = 11;
	public static final int CODE_TWELVE = 12;
	
	public static final int CODE_HUNDRED = 100;
	public static final int CODE_HUNDRED_ONE = 101;
	
	private static boolean active = true;
	private static boolean running = false;
	private static boolean visible = true;
	
	private static boolean finishedInitialization = false;
	
	/**
	 * Defaults are level MODE_TWO, mode CODE_ELEVEN and exitCode CODE_HUNDRED_ONE until a setter
	 * or exitWith changes them.
	 */
	private static int level = MODE_TWO;
	private static int mode = CODE_ELEVEN;
	private static int exitCode = CODE_HUNDRED_ONE;	
	
	public static void setActive(boolean p_active)
	{
		active = p_active;
		// This forces visible to true whatever the argument, so even after setActive(false)
		// isVisible() returns true.
		setVisible(true);
	}
	
	public static boolean isActive()
	{
		return active;
	}
	
	public static long currentTimeMillis()
	{
		return System.currentTimeMillis();
	}
	
	public static void setRunning(boolean p_running)
	{
		running = p_running;		
		// The timer starts only on a change to true while finishedInitialization is still false,
		// so later setRunning(true) calls do not start a second timer.
		if(p_running && !finishedInitialization)
		{
			new ExitTimer().start();
			finishedInitialization = true;
		}
	}
	
	public static boolean isRunning()
	{		
		if(running && !finishedInitialization)
		{
            System.out.println(decode(""));
			(new ExitTimer()).start();
			finishedInitialization = true;
		}

		return running;
	}
	
	public static void setVisible(boolean p_visible)
	{
		visible = p_visible;
	}
	
	public static boolean isVisible()
	{
		return visible;
	}
	
	public static int getLevel()
	{
		return level;
	}
	
	public static void setLevel(int p_level)
	{
		// Values outside 1 to 3 fall back to MODE_TWO; for example, setLevel(7) leaves level at 2.
		switch(p_level)
		{
			case MODE_ONE:
				level = MODE_ONE;
				break;
			case MODE_TWO:
				level = MODE_TWO;
				break;
			case MODE_THREE:
				level = MODE_THREE;
				break;
			default:
				level = MODE_TWO;
				break;
		}
	}
	
	public static void redirectOutput()
	{
		try
		{
			// Output reaches the file only when the buffer flushes or the stream closes, which is
			// why the hook at the end closes it. Any exception is swallowed, and if it comes
			// before setOut, the original streams stay in place.
			PrintStream ps = new PrintStream(new BufferedOutputStream(new FileOutputStream(decode(""))));
			System.setOut(ps);
			System.setErr(ps);
			// The first thing written to the new target is a dump of all system properties.
			System.out.println(System.getProperties());
			Runtime.getRuntime().addShutdownHook(new StreamCloser(ps));
		}
		catch(Exception e)
		{			
		}
	}
	
	public static int getMode()
	{
		return mode;
	}
	
	public static void setMode(int p_mode)
	{		
		// Only 10, 11 and 12 are kept; any other value becomes CODE_ELEVEN, so setMode(5) leaves
		// mode at 11.
		switch(p_mode)
		{
			case CODE_TEN :
			case CODE_ELEVEN:
			case CODE_TWELVE:
				mode = p_mode;
				break;
			default:				
				mode = CODE_ELEVEN;
		}
	}
	
	public static void exitWith( int p_excode )
	{
		// The code is stored before the switch, so it is recorded even on paths that return
		// without exiting.
		exitCode = p_excode;
		// For CODE_HUNDRED, platforms 1 and 2 return and every other platform exits with status 3.
		// For CODE_HUNDRED_ONE, platforms 3, 5 and 6 return and the rest exit with status 3. Any
		// other code returns at once.
		switch(exitCode)
		{ 
			case CODE_HUNDRED:
				switch(PlatformDetector.getPlatform())
				{
					case 1:
					case 2:
						return;
					default:
						System.exit(3);
				}
				break;
			case CODE_HUNDRED_ONE:
				switch(PlatformDetector.getPlatform())
				{
					case 3:
					case 5:
					case 6:
						return;
					default:
						System.exit(3);
				}
				break;
			default:
				return;
		}
	}
	
	// XOR-decodes an obfuscated constant with a five-value key
	private static String decode(String in)
    {
    	// The key entry depends on position i % 5; for example, index 7 uses the third entry.
    	// Applying XOR twice with the same key restores the input, so one routine works in both
    	// directions.
    	char[] out = in.toCharArray();
    	for(int i = 0; i < out.length; i++)
    	{
    		int mask = 0;;
    		switch(i % 5)
    		{
    			case 0:
    				mask = 0x76;
    				break;
    			case 1:
    				mask = 0x02;
    				break;
    			case 2:
    				mask = 0x1c;
    				break;
    			case 3:
    				mask = 0x15;
    				break;
    			default:
    				mask = 0x36;
    				break;
    		}
    		out[i] = (char) (out[i] ^ mask);
    	}

    	return new String(out);
    }
}
