/*
 * Shutdown-hook thread that closes the given PrintStream, which flushes any buffered output to its
 * target.
 */
package unnamed;

import java.io.PrintStream;

class StreamCloser extends Thread
{
	private final PrintStream ps;
	
	StreamCloser(PrintStream p_ps)
	{
		ps = p_ps;
	}
	@Override
	public void run()
	{
		ps.close();
	}
}
