/*
 * Queues the building of a MainFrame from the program arguments and returns at once.
 */
package unnamed;

import javax.swing.SwingUtilities;

/** The start: creates the main window on the event thread and keeps it for the licence tasks. */
public class PTScripter
{
	/**
	 * Stays null until the queued runnable has run on the event dispatch thread.
	 */
	public static MainFrame frame;

	public static void main(final String[] args)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				frame = new MainFrame(args);
			}
		});
	}
}
