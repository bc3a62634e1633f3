/*
 * Holds per-frame editing state: six change flags, a saved flag, two tool modes, the status text
 * and an overwrite switch. setFlag marks the project unsaved, setDirty sets the saved state
 * directly, and sync clears all flags once the project counts as saved. refresh re-enables the
 * page menu items and toggles from the document's entry count and re-applies the stored status
 * text. Every call that touches the frame assumes it was built with a non-null MainFrame.
 */
package unnamed;

import java.util.Arrays;

/**
 * The editing session of the open project, shown on the MainFrame that owns it: which pages hold changes
 * not yet written into the document (flags 40 to 44 for pages 1 to 5, 45 for the page list), whether the
 * project is saved, the tool modes of the pages and the status line.
 */
public class ActiveSession
{
	public static int mode;
	public static int state;
	public static int controlFlag;

	private final MainFrame frame;
	/**
	 * Index = flag number - 40, so slots 0..5 hold flags 40..45.
	 */
	private final boolean[] changed = new boolean[6];
	/**
	 * A new session starts saved, with nothing to write.
	 */
	private boolean saved = true;
	private int editMode = 20;
	private int toolMode = 20;
	private String label = "";
	private int stage;
	private boolean overwriteAll;
	private boolean repeating;
	private boolean delayDone;

	public ActiveSession(MainFrame frame)
	{
		this.frame = frame;
	}

	/** Marks page flag n (40-45) set or cleared; a set flag leaves the project unsaved. */
	public void setFlag(int n, boolean value)
	{
		// setFlag(43, true) sets changed[3]. A number outside 40..45 throws
		// ArrayIndexOutOfBoundsException, and clearing a flag never restores the saved state.
		changed[n - 40] = value;
		if (value)
			saved = false;
	}

	public boolean isFlagSet(int n)
	{
		return changed[n - 40];
	}

	/** true: the project is saved (as after a save); false: it has unsaved changes. */
	public void setDirty(boolean value)
	{
		saved = value;
	}

	public boolean isSaved()
	{
		return saved;
	}

	/** Tool mode of the image page (20-24). */
	public int getMode()
	{
		return editMode;
	}

	public void setMode(int value)
	{
		editMode = value;
	}

	/** Tool mode of the page designer (20, 26-35). */
	public int getToolMode()
	{
		return toolMode;
	}

	public void setToolMode(int value)
	{
		toolMode = value;
	}

	/** Sets the status line of the frame. */
	public void setLabel(String text)
	{
		label = text;
		// Stored as well as shown, so refresh can put the same text back.
		frame.infoLabel.setText(text);
	}

	/** The page shown: 2 to 6 for pages 1 to 5. */
	public void setStage(int value)
	{
		stage = value;
	}

	/** Brings the frame up to date: the pages can be entered while the document has pages; the status line. */
	public void refresh()
	{
		// Zero entries disables all ten page controls; one or more enables them all.
		boolean pages = ComponentLocator.getSettings().getTotalEntries() > 0;
		frame.viewItem1.setEnabled(pages);
		frame.viewItem2.setEnabled(pages);
		frame.viewItem3.setEnabled(pages);
		frame.viewItem4.setEnabled(pages);
		frame.viewItem5.setEnabled(pages);
		frame.pageToggle1.setEnabled(pages);
		frame.pageToggle2.setEnabled(pages);
		frame.pageToggle3.setEnabled(pages);
		frame.pageToggle4.setEnabled(pages);
		frame.pageToggle5.setEnabled(pages);
		frame.infoLabel.setText(label);
	}

	/** Once saved, no page holds pending changes. */
	public void sync()
	{
		// Does nothing while unsaved, so call it after the state has been set back to saved.
		if (saved)
			Arrays.fill(changed, false);
	}

	/** Ends an operation (load, page list edit, install): the next install asks again before overwriting. */
	public void finish()
	{
		overwriteAll = false;
	}

	public boolean isOverwriteAll()
	{
		return overwriteAll;
	}

	public void setOverwriteAll(boolean value)
	{
		overwriteAll = value;
	}

	public void setRepeating(boolean value)
	{
		repeating = value;
	}

	public void markDelayDone(boolean value)
	{
		delayDone = value;
	}
}
