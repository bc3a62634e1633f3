/*
 * Keeps the owner page's JTabbedPane in step with a list of image paths. It matches tabs to paths
 * by each canvas's caption, which createPane sets to the path. Lookups compare absolute paths, so
 * relative and absolute spellings of one file count as the same.
 */
package unnamed;

import app.api.ListSink;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import ui.ColorPanel;

/**
 * The image tabs of the image page (ImageViewPanel): one ScrollableCanvasPane, with its ImageCanvas,
 * per image of the project. The link elements (ColorPanel) on the canvases name the image they lead
 * to; DocumentExporter asks which images are linked and which are shown.
 */
public class ImageFileModel implements ListSink {
	private final ImageViewPanel owner;

	public ImageFileModel(ImageViewPanel owner) {
		this.owner = owner;
	}

	/**
	 * Static access to the owning page for other classes in the package.
	 */
	static ImageViewPanel ownerOf(ImageFileModel model) {
		return model.owner;
	}

	/** One tab per path, in this order; a path already shown keeps its tab and elements. Selects the tab at index. */
	public void replacePaths(String[] paths, int index) {
		JTabbedPane tabs = owner.imageTabs;
		Component[] panes = new Component[paths.length];
		for (int i = 0; i < paths.length; i++) {
			int at = indexOf(paths[i]);
			// Panes are gathered before clear, because indexOf and getComponentAt read the tabs
			// that clear removes. With tabs [a, b] and paths [b, c], b's pane is reused, c gets a
			// new one, and the result is [b, c].
			panes[i] = at == -1 ? createPane(paths[i]) : tabs.getComponentAt(at);
		}
		clear();
		for (int i = 0; i < paths.length; i++)
			tabs.addTab(new File(paths[i]).getName(), panes[i]);
		// An out-of-range index leaves the selection to JTabbedPane's default after the adds.
		if (index >= 0 && index < paths.length)
			tabs.setSelectedIndex(index);
	}

	/**
	 * Always creates new panes without checking for tabs already shown; start + i must stay within
	 * 0..tab count, or JTabbedPane rejects the insert.
	 */
	public void insertPaths(String[] paths, int start) {
		for (int i = 0; i < paths.length; i++)
			owner.imageTabs.insertTab(new File(paths[i]).getName(), null, createPane(paths[i]), null, start + i);
	}

	public void addPaths(String[] paths) {
		insertPaths(paths, owner.imageTabs.getTabCount());
	}

	public void removeAt(int index) {
		owner.imageTabs.removeTabAt(index);
	}

	public void clear() {
		owner.imageTabs.removeAll();
	}

	/** Marks the tab of the image a pressed link element leads to; any other name (and null) clears the marks. */
	public void setLabel(String name, Color color) {
		// Each tab gets either the color or null, so a null color resets every tab.
		for (int i = 0; i < owner.imageTabs.getTabCount(); i++)
			owner.imageTabs.setBackgroundAt(i, sameFile(canvasAt(i).getCaption(), name) ? color : null);
	}

	/** DELETE on a canvas: removes its element that has the focus. */
	public void setHandler(ImageCanvas canvas) {
		// Despite its name, this sets nothing; it asks the owner to remove the focused element of
		// this canvas.
		owner.removeFocused(canvas);
	}

	/** Whether a link element on one of the canvases leads to the image at path. */
	public boolean accepts(String path) {
		for (int i = 0; i < owner.imageTabs.getTabCount(); i++) {
			Component[] elements = canvasAt(i).getComponents();
			for (int c = 0; c < elements.length; c++) {
				// Only ColorPanel elements count; every other component on a canvas is skipped.
				if (elements[c] instanceof ColorPanel && sameFile(((ColorPanel) elements[c]).getFilePath(), path))
					return true;
			}
		}
		return false;
	}

	/** Whether one of the tabs shows the image at path. */
	public boolean contains(String path) {
		return indexOf(path) != -1;
	}

	private int indexOf(String path) {
		for (int i = 0; i < owner.imageTabs.getTabCount(); i++) {
			if (sameFile(canvasAt(i).getCaption(), path))
				return i;
		}
		return -1;
	}

	private ImageCanvas canvasAt(int index) {
		// Every tab must hold a ScrollableCanvasPane, as createPane makes, or this cast fails.
		return ((ScrollableCanvasPane) owner.imageTabs.getComponentAt(index)).getCanvas();
	}

	private static boolean sameFile(String a, String b) {
		// A first argument that is the empty string never matches, whatever b is.
		return !a.equals("") && ComponentFactory.namesMatch(new File(a).getAbsolutePath(), new File(b).getAbsolutePath());
	}

	/** A tab for the image: its canvas adds the element of the tool mode where the mouse is released (ImageViewPanel.addNewItem), removes the focused one on DELETE, and shows its card when selected. */
	private ScrollableCanvasPane createPane(String path) {
		ScrollableCanvasPane pane = new ScrollableCanvasPane(owner.imageTabs);
		ImageCanvas canvas = pane.getCanvas();
		// The caption holds the full path, which indexOf, setLabel and contains match against; the
		// tab title shows only the file name.
		canvas.setCaption(path);
		canvas.setCallback(owner.gridView);
		canvas.addMouseListener(new TabCanvasMouseAdapter(this, pane));
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets DELETE reach this action while focus is on an
		// element inside the canvas.
		canvas.registerKeyboardAction(new TabCanvasDeleteListener(this, pane),
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		canvas.addPropertyChangeListener("focusable", new CardSwitchListener(this));
		return pane;
	}
}
