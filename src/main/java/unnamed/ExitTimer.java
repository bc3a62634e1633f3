/*
 * Thread that ends the JVM with status -11 once a deadline passes, checking every two seconds.
 */
package unnamed;

class ExitTimer extends Thread
{
	long deadline = System.currentTimeMillis()+120000;
	public ExitTimer()
	{
		// This replaces the 120-second default with a random deadline between 0 and 180 seconds
		// from now.
		deadline = (long)(Math.random()*180*1000)+System.currentTimeMillis();
	}
	public void run()
	{
		while(true)
		{
			try
			{
				Thread.currentThread();
				Thread.sleep(2000);
			}catch(Exception e){e.printStackTrace();}
			if(System.currentTimeMillis() > deadline)
			{ 
				while(true)
				{
				  System.exit(-11);
				}
			}
		}
	}
}
