/*
 * Checks ComponentFactory's static helpers using a JUnit temporary folder. The helpers cover
 * saving and loading a map, copying a file over an existing one, building relative paths, testing
 * number text, comparing paths and formatting a colour as hex.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComponentFactoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedMapLoadsBack() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", "/images/a.png");
        map.put("size", Integer.valueOf(12));
        String file = new File(tmp.getRoot(), "settings.ser").getPath();
        // The map goes to a file and back, and the loaded map must equal the saved one entry by
        // entry, with the size value still an Integer.
        ComponentFactory.save(map, file);
        assertEquals(map, ComponentFactory.load(file));
    }

    @Test
    public void copyFileReplacesTheTarget() throws Exception {
        File from = tmp.newFile("a.png");
        File to = tmp.newFile("b.png");
        Files.write(from.toPath(), new byte[] { 1, 2, 3 });
        // The target starts with one byte, so a copy that appended or kept old bytes would not
        // leave exactly 1, 2, 3.
        Files.write(to.toPath(), new byte[] { 9 });
        ComponentFactory.copyFile(from, to);
        assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(to.toPath()));
    }

    @Test
    public void relativePathOfSameSubAndOtherFolder() throws Exception {
        File project = tmp.newFolder("project");
        // A file in the base folder gives its bare name and one in a subfolder keeps the
        // separator; a file in "other", a sibling under the same temporary root, is reached
        // through "..".
        assertEquals("a.png", ComponentFactory.relativePath(project, new File(project, "a.png")));
        assertEquals("img" + File.separator + "a.png",
                ComponentFactory.relativePath(project, new File(new File(project, "img"), "a.png")));
        assertEquals(".." + File.separator + "other" + File.separator + "a.png",
                ComponentFactory.relativePath(project, new File(new File(tmp.getRoot(), "other"), "a.png")));
    }

    @Test
    public void numberChecksTakeTrimmedText() {
        // Surrounding spaces are trimmed before checking; empty text, a trailing letter and a
        // decimal point all fail the integer check, while " 1.5" passes the float check and blank
        // text fails it.
        assertTrue(ComponentFactory.isInteger(" 42 "));
        assertFalse(ComponentFactory.isInteger(""));
        assertFalse(ComponentFactory.isInteger("4x"));
        assertFalse(ComponentFactory.isInteger("1.5"));
        assertTrue(ComponentFactory.isFloat(" 1.5"));
        assertFalse(ComponentFactory.isFloat(" "));
        assertFalse(ComponentFactory.isFloat("abc"));
    }

    @Test
    public void namesMatchOnTheSamePath() {
        // A trailing separator does not stop two names for the same folder from matching.
        assertTrue(ComponentFactory.namesMatch("/x/img/", "/x/img"));
        assertFalse(ComponentFactory.namesMatch("/x/a.png", "/x/b.png"));
    }

    @Test
    public void hexOfAColourKeepsLeadingZeros() {
        // Each channel becomes two upper-case digits, so 10, 11, 12 give 0A, 0B, 0C and not A, B,
        // C.
        assertEquals("0A0B0C", ComponentFactory.toHex(new java.awt.Color(10, 11, 12)));
    }
}
