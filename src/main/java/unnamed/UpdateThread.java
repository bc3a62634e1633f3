/*
 * Thread whose run calls AppFolders.refresh once, so the refresh happens off the caller's thread.
 */
package unnamed;

import app.login.AppFolders;

class UpdateThread extends Thread
{
	public void run()
	{
		AppFolders.refresh();
	}
}
