/*
 * Checks that ImageLoader.loadImage, given null as its first argument, returns null for a path
 * inside a fresh temporary folder where no file was ever created.
 */
package com.jt.image;

import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The message dialog's image loading: a file that cannot be read gives no image. */
public class ImageLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void missingFileGivesNull() {
		assertNull(ImageLoader.loadImage(null, new File(folder.getRoot(), "none.png").getPath()));
	}
}
