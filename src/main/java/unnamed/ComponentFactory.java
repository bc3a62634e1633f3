/*
 * Stateless static helpers. They cover Java-serialized files, file copying, relative and
 * launch-style paths, window centring, single-pixel highlight images, blocking image loads, hex
 * colour text and number checks of text fields. Each call stands alone; no state is shared between
 * them.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.MemoryImageSource;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Static helpers of the project: serialized settings files, file copies and paths, window placement,
 * the highlight images of the elements and the number checks of the property fields.
 */
public class ComponentFactory
{
	/** Reads a serialized object (HashMap, ArrayList) from a file. */
	public static Object load(String path) throws IOException, ClassNotFoundException
	{
		// try-with-resources closes the stream even when readObject throws; the caller casts the
		// returned object.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path)))
		{
			return in.readObject();
		}
	}

	/** Writes an object to a file in serialized form. */
	public static void save(Object value, String path) throws IOException
	{
		// An existing file is truncated and overwritten; the stream is closed on every path.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path)))
		{
			out.writeObject(value);
		}
	}

	public static void copyFile(File from, File to) throws IOException
	{
		// An existing target is replaced, and any I/O failure is passed on to the caller.
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Whether two file names or paths name the same file (case as the file system treats it). */
	public static boolean namesMatch(String a, String b)
	{
		// File.equals compares paths in the platform's way without resolving them, so "a/../b" and
		// "b" do not match.
		return new File(a).equals(new File(b));
	}

	/** Path of f relative to dir ("../" where f lies elsewhere), or null where both have no common root. */
	public static String relativePath(File dir, File f) throws IOException
	{
		// Canonical paths are absolute and free of "..", so the roots below are never null. For
		// dir /a/b and f /a/c/x.png the result is "../c/x.png".
		Path base = dir.getCanonicalFile().toPath();
		Path target = f.getCanonicalFile().toPath();
		// On Windows, different drives such as C:\ and D:\ give null instead of an exception from
		// relativize.
		if (!base.getRoot().equals(target.getRoot()))
			return null;
		return base.relativize(target).toString();
	}

	/** A path in the form the platform's launch command takes: forward slashes, spaces escaped. */
	public static String toLaunchArgument(String path)
	{
		// Separators are converted first, then spaces; no other character is escaped. For example
		// "C:\My Files\a.html" becomes "C:/My%20Files/a.html".
		return path.replace(File.separatorChar, '/').replace(" ", "%20");
	}

	/** The file that the install copies for a project file: the file itself, as an absolute path. */
	public static String getOutputPath(String path)
	{
		return new File(path).getAbsolutePath();
	}

	/** Centres a window on the screen. */
	public static void center(Window w)
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// A window larger than the screen gets negative coordinates.
		w.setLocation((dim.width - w.getWidth()) / 2, (dim.height - w.getHeight()) / 2);
	}

	/** An image of one colour with the given alpha (0-255 as an unsigned byte), drawn scaled over an element. */
	public static Image createHighlight(Color color, byte alpha, Component c)
	{
		// Masking with 0xFF turns a negative byte back into 0..255: (byte)0x80 becomes 128. Red
		// then gives 0x80FF0000. MemoryImageSource's default colour model reads this as ARGB.
		int[] pixel = { ((alpha & 0xFF) << 24) | (color.getRGB() & 0xFFFFFF) };
		return c.createImage(new MemoryImageSource(1, 1, pixel, 0, 1));
	}

	/** Waits until the image is loaded. */
	public static void registerImage(Component c, Image image)
	{
		MediaTracker tracker = new MediaTracker(c);
		tracker.addImage(image, 0);
		try
		{
			// Blocks the calling thread until loading finishes or fails; on interruption it prints
			// the trace and returns early.
			tracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/** RRGGBB of a colour, six hex digits. */
	public static String toHex(Color c)
	{
		// Alpha is masked off and the value is zero-padded: Color(0,128,255) gives "0080FF".
		return String.format("%06X", c.getRGB() & 0xFFFFFF);
	}

	/** Whether the trimmed text is an int. */
	public static boolean isInteger(String text)
	{
		try
		{
			// Signs and surrounding spaces pass (" +12 " is true), "1.0" does not, and null text
			// throws NullPointerException before parsing.
			Integer.parseInt(text.trim());
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/** Whether the trimmed text is a float. */
	public static boolean isFloat(String text)
	{
		try
		{
			// Float.parseFloat also accepts "1e3", "2.5f" and "NaN", so all of these count as
			// numbers.
			Float.parseFloat(text.trim());
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
