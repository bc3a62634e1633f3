/*
 * A transparent, borderless panel that shows a green highlight with an optional icon loaded from a
 * file path. It keeps itself sized and anchored to the bottom-right corner of its parent. Setting
 * the path loads the icon and lays the panel out again, and so does moving or resizing it. Gaining
 * focus hands this label to the optional FilePathPanel listener.
 */
package ui;

import app.ui.FilePathPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.io.File;

import javax.swing.ImageIcon;

public class IconLabel extends ExtendedPanel
{

	private ImageIcon icon = null;
	private String filePath = "";

	private FilePathPanel listener;

	public IconLabel()
	{
		this(150, 25);
	}

	public IconLabel(Dimension dimension)
	{
		this(dimension.width, dimension.height);
	}

	public IconLabel(int width, int height)
	{
		super(width, height);


		try
		{
			initialize();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private void initialize() throws Exception
	{
		super.setBorderVisible(false);
		super.setFilled(false);

		setBackgroundVisible(false);
		setImage(unnamed.ComponentFactory.createHighlight(Color.green, (byte) 100, this));
		addComponentListener(new IconLabelMoveResizeForwarder(this));
		addFocusListener(new IconLabelFocusRelay(this));
	}

	public void setTextQuiet(String filePath)
	{
		// Null and the empty string both clear the icon and the path. No property change fires
		// from this method.
		if (filePath == null)
		{
			icon = null;
			this.filePath = "";
			setOverlayImage((String) null);
			updateLayout();
			return;
		}
		if (!filePath.equals(""))
		{
			this.filePath = filePath;
			// An unreadable file still yields an ImageIcon, but with a non-positive size, so
			// updateLayout falls back to the default size.
			icon = new ImageIcon(filePath);
			setOverlayImage(icon.getImage());
		}
		else
		{
			icon = null;
			this.filePath = "";
			setOverlayImage((String) null);
		}
		updateLayout();
	}

	public String getText()
	{
		return filePath;
	}

	public String getFileName()
	{
		if (!filePath.equals(""))
		{
			File file = new File(filePath);
			// File.getName gives only the last path component, for example the file name without
			// its folders.
			return file.getName();
		}
		else
		{
			return "";
		}
	}

	public void setListener(FilePathPanel listener)
	{


		this.listener = listener;
		if (listener == null)
		{
			return;
		}
		listener.setSettings(this);
	}

	public void updateLayout()
	{
		Component component = getParent();
		// Without a parent there is nothing to measure, so nothing is laid out.
		if (component == null)
		{
			return;
		}
		Dimension parentDimension = getParent().getSize();
		// The default size is half the parent width by 25. In a 400 by 300 parent that is 200 by
		// 25, placed at (200, 275). A 32 by 16 icon instead lands at (368, 284).
		Dimension size = new Dimension(parentDimension.width / 2, 25);
		if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0)
		{
			size.setSize(icon.getIconWidth(), icon.getIconHeight());
		}
		Point anchorPoint = new Point(parentDimension.width - size.width,
				parentDimension.height - size.height);
		setSizeTo(size);
		moveToPoint(anchorPoint);
	}

	private void notifyFocused()
	{
		if (listener == null)
		{
			return;
		}
		listener.setSettings(this);
	}


	void onComponentMoved(java.awt.event.ComponentEvent componentEvent)
	{
		updateLayout();
	}


	void onComponentResized(java.awt.event.ComponentEvent componentEvent)
	{
		updateLayout();
	}

	void onFocusGained(java.awt.event.FocusEvent focusEvent)
	{
		notifyFocused();
	}


}
