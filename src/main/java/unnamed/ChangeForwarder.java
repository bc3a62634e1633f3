/*
 * Adapts Swing ChangeListener callbacks to an ImageBrowserPanel by passing each ChangeEvent
 * unchanged to its onTabChanged method.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder implements ChangeListener
{	
	private final ImageBrowserPanel changeHandler;

	ChangeForwarder(ImageBrowserPanel p_changeHandler)
	{
		changeHandler = p_changeHandler;
	}
	
	@Override
	public void stateChanged( ChangeEvent p_changeEvt )
	{
		changeHandler.onTabChanged(p_changeEvt);
	}
}
