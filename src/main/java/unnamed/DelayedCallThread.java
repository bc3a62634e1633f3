/*
 * Worker thread that sleeps for a delay based on the settings entry count. Afterwards, if a
 * session is registered, it sets the session's repeating flag and marks the delay as done.
 */
package unnamed;

class DelayedCallThread extends Thread
{
	private final static int MAX_DELAY_MS = 10000;
	
	boolean repeat;
	long delay;
	
	public DelayedCallThread(MainFrame p_mainFrame, boolean p_repeat )
	{
		this(p_mainFrame, p_repeat, 0);
	}
	
	public DelayedCallThread(final MainFrame p_mainFrame, final boolean p_repeat, final long p_delay )
	{
		repeat = p_repeat;
		// For example, 12 entries give 12/5=2, plus 1 gives 3000 ms, while 60 entries give 13000
		// ms, which is capped to 10000. A larger p_delay then raises the delay, even above the
		// cap.
		delay = (ComponentLocator.getSettings().getTotalEntries()/5 + 1)*1000;
		if(delay > MAX_DELAY_MS)
			delay = MAX_DELAY_MS;
		if(delay< p_delay)
			delay = p_delay;
	}


	@Override
	public void run()
	{
		try
		{
			Thread.sleep(delay);
		}
		catch(Exception e){e.printStackTrace();}
		if(ComponentLocator.getSession() != null)
		{
			ComponentLocator.getSession().setRepeating( repeat );
			ComponentLocator.getSession().markDelayDone(true);		
		}
	}
}
