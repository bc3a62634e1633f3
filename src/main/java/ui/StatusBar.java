/*
 * A panel, 200 by 25 by default, with a visible background whose changes are bound properties. It
 * reports moves, resizes and focus gains to an optional BoundsPanel. setBackground is routed
 * through updateBackground, so a plain background change can fire an event.
 */
package ui;

import app.ui.BoundsPanel;

import java.awt.Color;

public class StatusBar extends ExtendedPanel
{

	private BoundsPanel listener;

	public StatusBar()
	{
		this(200, 25);
	}

	public StatusBar(java.awt.Dimension dimension)
	{
		this(dimension.width, dimension.height);
	}

	public StatusBar(int width, int height)
	{
		super(width, height);


		// The background is shown before the listeners are registered. A failure while registering
		// them is printed, and construction goes on.
		setBackgroundVisible(true);
		try
		{
			initListeners();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void updateBackground(Color color, boolean silent)
	{
		Color oldValue = getBackground();
		super.setBackground(color);
		// The color must not be null, because equals is called on it. No event fires when silent,
		// or when the color equals the previous background.
		if (!silent && !color.equals(oldValue))
		{
			firePropertyChange(decode(""), oldValue, color);
		}
	}

	public void setBackground(Color color)
	{
		updateBackground(color, false);
	}


	public void setListener(BoundsPanel listener)
	{

		// A non-null listener has bindBounds called with this panel right away, and again each
		// time the panel gains focus.
		this.listener = listener;
		if (listener == null)
		{
			return;
		}
		listener.bindBounds(this);
	}

	private void notifyMoved()
	{
		if (listener == null)
		{
			return;
		}
		listener.refreshPosition();
	}

	private void notifyResized()
	{
		if (listener == null)
		{
			return;
		}
		listener.refreshSize();
	}

	private void notifyFocused()
	{
		if (listener == null)
		{
			return;
		}
		listener.bindBounds(this);
	}

	private void initListeners()
			throws Exception
	{
		addComponentListener(new StatusBarMoveResizeForwarder(this));
		addFocusListener(new StatusBarFocusRelay(this));
	}

	void onFocusGained(java.awt.event.FocusEvent focusEvent)
	{
		notifyFocused();
	}

	void onComponentResized(java.awt.event.ComponentEvent componentEvent)
	{
		notifyResized();
	}

	void onComponentMoved(java.awt.event.ComponentEvent componentEvent)
	{
		notifyMoved();
	}


// XORs each character with a key that repeats every five positions
private static String decode(String input) {
    final char[] chars = input.toCharArray();
    final int length = chars.length;
    for (int i = 0; i < length; i++) {
        char original = chars[i];
        int key;
        // The index takes its key by i%5, so indexes 4 and 9 both use the default key 14.
        switch (i%5) {
            case 0: key = 74; break;
            case 1: key = 95; break;
            case 2: key = 67; break;
            case 3: key = 77; break;
            default: key = 14; break;
        }
        chars[i] = (char) (original ^ key);
    }
    return new String(chars);
}
}
