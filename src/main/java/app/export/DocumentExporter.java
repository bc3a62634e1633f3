/*
 * Builds the text of an exported document from a SettingsStore and its child pages by joining
 * fixed markers from decryptString with sizes, page values, coordinates, hex colors and file
 * references read from the settings and their UI components. serializePage produces a standalone
 * page: header, page values, a folder file list, an entry pass, an object pass and an end block.
 * serializeDocument produces header, body and footer, and the footer calls serializeBody again.
 * serializeBody writes the document values and objects, lists the child pages, writes each of them
 * through serializeChildPage and finally adds the overlay from serializeOverlay. The static
 * shadowColor is set from the main color by every body or page serialization and read by
 * serializeChildPage for tool tip regions, so a body must be serialized before its child pages.
 * Many entries refer to folder files by their position in the array listed from the install
 * directory, so the written indices follow that listing's order.
 */
package app.export;

import ui.ButtonCanvas;
import ui.ColorPanel;
import ui.FileLabelCanvas;
import ui.FilePathCanvas;
import ui.ImageFilePanel;
import ui.ImagePanel;
import ui.ImagePanel2;
import ui.ValueCanvas;

import app.gui.widgets.Messages;
import app.ui2.ResizablePanel;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Vector;

import unnamed.AppControl;
import unnamed.ComponentFactory;
import unnamed.ImageFileModel;
import unnamed.SettingsStore;

/**
 * A static-only helper whose only state is the two static fields below. Every call shares them, so
 * overlapping exports on different threads would see each other's shadowColor and suppressed
 * values.
 */
public class DocumentExporter {
    /**
     * Contrast color computed by shiftColor from the main settings color. serializePage and
     * serializeBody set it. It is read only when serializeChildPage writes tool tip regions. It
     * stays null until one of those two methods has run at least once.
     */
    private static Color shadowColor = null;
    /**
     * Public flag. serializeDocument sets it to the opposite of its value on entry whenever
     * ResizablePanel.toggleCount is non-zero. No other method here reads it.
     */
    public static boolean suppressed = false;


    /**
     * Returns the complete text for one page. It writes the shared header, the page size and name,
     * the nine page values, an optional background and designer image, the color and count, and
     * the folder file list. It then writes the source reference, one line per entry, one line per
     * object, and the end block from serializeEnd. Nothing is written to disk; the caller receives
     * the string.
     */
    public static String serializePage(final SettingsStore settings) {
        StringBuffer buffer = new StringBuffer();

        // The header comes first, so a standalone page opens with the same block that
        // serializeDocument writes.
        buffer.append(serializeHeader(settings));

        // The page size is written as width and then height, each between its own markers.
        buffer.append(decryptString("") + settings.getSize().width + decryptString("")
                + settings.getSize().height + decryptString(""));
        buffer.append(decryptString(""));
        // The install prefix is written only when it is non-empty, and the settings file name
        // follows it directly.
        if (!settings.getInstallSettings().getPrefix().equals("")) {
            buffer.append(settings.getInstallSettings().getPrefix() + "");
        }

        buffer.append(settings.getFileName() + decryptString(""));

        // The page values are written in a fixed order: max angle, min angle, origin angle, max
        // tilt, min tilt, tilt offset, view angle, gap and scale. Reordering these lines reorders
        // the output.
        buffer.append(decryptString("") + settings.getPageSettings().getMaxAngle()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getMinAngle()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getOriginAngle()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getMaxTilt()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getMinTilt()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getTiltOffset()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getViewAngle()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getGap()
                + decryptString(""));
        buffer.append(decryptString("") + settings.getPageSettings().getScale()
                + decryptString(""));

        // The background block is written only when a background image is set. It includes the
        // overlay position, the inner size and the background color. Only the image's file name is
        // kept: a stored path such as C:/img/bg.png is written as bg.png after the optional
        // suffix.
        if (!settings.getBackgroundImage().equals("")) {
            buffer.append(decryptString(""));
            if (!settings.getInstallSettings().getSuffix().equals("")) {
                buffer.append(settings.getInstallSettings().getSuffix() + "");
            }
            buffer.append(new File(settings.getBackgroundImage()).getName() + decryptString(""));

            // The overlay position comes from getAdjustedLocation, and the size uses the inner
            // width and height rather than the outer component bounds.
            buffer.append(decryptString("") + settings.getOverlay().getAdjustedLocation().x + decryptString(""));
            buffer.append(decryptString("") + settings.getOverlay().getAdjustedLocation().y + decryptString(""));
            buffer.append(decryptString("") + settings.getOverlay().getInnerWidth() + decryptString(""));
            buffer.append(decryptString("") + settings.getOverlay().getInnerHeight() + decryptString(""));

            // The overlay background Color is turned into text by ComponentFactory.toHex before it
            // is wrapped in markers.
            buffer.append(decryptString("") + ComponentFactory.toHex(settings.getOverlay().getBackground())
                    + decryptString(""));
        }

        buffer.append(decryptString("") + settings.getPageSettings().getMargin() + decryptString(""));

        // The designer image is written only when its text is non-empty and it is also active. Its
        // text is written as stored, not reduced to a file name as the background is.
        if (!settings.getDesignerImage().getText().equals("")) {
            if (settings.getDesignerImage().isActive()) {
                buffer.append(decryptString(""));
                if (!settings.getInstallSettings().getSuffix().equals("")) {
                    buffer.append(settings.getInstallSettings().getSuffix() + "");
                }
                buffer.append(settings.getDesignerImage().getText() + decryptString(""));
            }
        }

        buffer.append(decryptString("") + ComponentFactory.toHex(settings.getColor()) + decryptString(""));
        // Refreshes the shared shadowColor. This method does not read it afterwards, but a later
        // serializeChildPage call will use the value set here.
        shadowColor = shiftColor(settings.getColor());
        buffer.append(decryptString("") + settings.getPageSettings().getCount() + decryptString(""));

        // The folder scanned for page files is the install directory joined with the install
        // suffix.
        final File baseFolder = new File(
                settings.getInstallSettings().getDirectory(), settings
                .getInstallSettings().getSuffix());
        // File.list returns null when the folder does not exist, is not a directory or cannot be
        // read. Replacing null with an empty array makes the loop below run zero times instead of
        // throwing. The order of the names is whatever the file system returns. The position p
        // written below becomes the index that later entries and objects use to refer to a file.
        final String[] files = Objects.requireNonNullElse(baseFolder.list(new PageFileFilter()), new String[0]);

        // Each listed file gets its position p, the optional suffix and its bare name, closed by a
        // marker.
        for (int p = 0; p < files.length; p++) {
            buffer.append(decryptString("") + p + decryptString(""));
            if (!settings.getInstallSettings().getSuffix().equals("")) {
                buffer
                        .append(settings.getInstallSettings().getSuffix() + "");
            }
            buffer.append(files[p] + decryptString(""));
        }

        // Store the source file reference.
        String sourceRef = "";
        // No source reference is written for mode 0 or a blank title. Of the remaining modes this
        // method handles only 2 and 3, so mode 1 leaves sourceRef empty and nothing is appended.
        if (settings.getPageSettings().getMode() != 0) {
            if (!settings.getPageSettings().getTitle().trim().equals("")) {
                switch (settings.getPageSettings().getMode()) {
                    // Use a relative path.
                    case 2: {
                        String targetPath = null;
                        // relativePath computes the title's path relative to the folder holding
                        // the install file. If it throws IOException, the message and stack trace
                        // are printed and targetPath stays null for the fallback below.
                        try {
                            targetPath = ComponentFactory.relativePath(settings
                                    .getInstallSettings().getFile().getParentFile(),
                                    new File(settings.getPageSettings().getTitle()));
                        } catch (IOException e) {
                            System.out.println(decryptString(""));
                            e.printStackTrace();
                        }
                        // When no relative path could be computed, the title is used as entered,
                        // behind a marker.
                        if (targetPath == null) {
                            targetPath = decryptString("") + settings.getPageSettings().getTitle();
                        }
                        // Backslashes become forward slashes, so sub\dir\a.txt is written as
                        // sub/dir/a.txt whatever the host platform.
                        sourceRef = "" + targetPath.replace('\\', '/') + "";
                        break;
                    }
                    // Use the path as entered.
                    case 3:
                        // Mode 3 copies the title untouched, so any backslashes in it are kept.
                        sourceRef = "" + settings.getPageSettings().getTitle() + "";
                        break;
                    default:
                        break;
                }

                // Ignore if empty.
                if (!sourceRef.equals("")) {
                    buffer.append(decryptString("") + sourceRef + decryptString(""));
                }
            }
        }

        // First pass: entries read through getEntryCount, getEntryKind and getEntryItem, each line
        // starting with its index d. The kind string decides which component class the item is
        // cast to, so an item whose real type does not match its kind throws ClassCastException.
        for (int d = 0; d < settings.getEntryCount(); d++) {
            String type = settings.getEntryKind(d);
            String entryString = decryptString("") + d + decryptString("");

            if (type.equals(decryptString(""))) {
                final ImagePanel image = (ImagePanel) settings
                        .getEntryItem(d);
                // Bounds are written as left, top, right, bottom. For example, location (10, 20)
                // with inner size 100x50 gives 10 20 110 70, followed by the hex color and a
                // space.
                entryString = entryString + image.getAdjustedLocation().x + " "
                        + image.getAdjustedLocation().y + " "
                        + (image.getAdjustedLocation().x + image.getInnerWidth()) + " "
                        + (image.getAdjustedLocation().y + image.getInnerHeight()) + " "
                        + ComponentFactory.toHex(image.getColor()) + " ";
                // Active entries gain an extra marker; inactive ones add nothing at this point.
                if (image.isActive()) {
                    entryString = entryString + decryptString("");
                }
                // Text is reduced to its file name. The suffix test here trims first, so a suffix
                // made only of whitespace is left out, whereas the folder listing above tests the
                // suffix untrimmed.
                if (!image.getText().equals("")) {
                    String refString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().trim()
                            .equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = refString
                            + new File(image.getText()).getName()
                            + decryptString("");
                }
                // The tool tip text is checked for null before the empty test, so components with
                // no tool tip are skipped without a NullPointerException.
                if (image.getToolTipText() != null) {
                    if (!image.getToolTipText().equals("")) {
                        entryString = entryString + decryptString("")
                                + image.getToolTipText() + decryptString("");
                    }
                }
                // A non-empty path is written in one of three forms. An existing file becomes a
                // relative path. A path whose lowercased start matches one of two fixed markers is
                // copied behind one marker. Anything else is copied behind another marker. The
                // caption follows in all three cases.
                if (!image.getPath().equals("")) {
                    // isFile is false for directories and for paths that do not exist, so those
                    // fall through to the prefix tests.
                    if (new File(image.getPath()).isFile()) {
                        String str = null;
                        try {
                            str = ComponentFactory.relativePath(
                                    settings.getInstallSettings().getFile()
                                            .getParentFile(),
                                    new File(image.getPath()));
                        } catch (IOException e) {
                            System.out.println(decryptString(""));
                            e.printStackTrace();
                        }
                        if (str == null) {
                            str = decryptString("") + image.getPath();
                        }
                        entryString = entryString + decryptString("")
                                + str.replace('\\', '/') + decryptString("");
                    } else if ((image.getPath().length() >= 7
                            && image.getPath().substring(0, 7).toLowerCase().equals(decryptString("")))
                            || (image.getPath().length() >= 8
                            && image.getPath().substring(0, 8).toLowerCase().equals(decryptString("")))) {
                        // The length guards in the condition stop substring from throwing
                        // StringIndexOutOfBoundsException for paths shorter than seven or eight
                        // characters.
                        entryString = entryString + decryptString("") + image
                                .getPath() + decryptString("");
                    } else {
                        entryString = entryString + decryptString("") + image
                                .getPath() + decryptString("");
                    }
                    // The caption is appended only inside the non-empty path branch, so an entry
                    // without a path never carries its caption.
                    entryString = entryString + decryptString("") + image
                            .getCaption() + decryptString("");
                }
            } else if (type.equals(decryptString(""))) {
                // ImageFilePanel entries share the bounds, active, text and tool tip handling, but
                // refer to their file by index into files instead of by path.
                final ImageFilePanel image = (ImageFilePanel) settings
                        .getEntryItem(d);
                entryString = entryString + image.getAdjustedLocation().x + " "
                        + image.getAdjustedLocation().y + " "
                        + (image.getAdjustedLocation().x + image.getInnerWidth()) + " "
                        + (image.getAdjustedLocation().y + image.getInnerHeight()) + " "
                        + ComponentFactory.toHex(image.getColor()) + " ";
                if (image.isActive()) {
                    entryString = entryString + decryptString("");
                }
                if (!image.getText().equals("")) {
                    String refString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().trim()
                            .equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = refString
                            + new File(image.getText()).getName()
                            + decryptString("");
                }
                if (image.getToolTipText() != null) {
                    if (!image.getToolTipText().equals("")) {
                        entryString = entryString + decryptString("")
                                + image.getToolTipText() + decryptString("");
                    }
                }
                // Linear search for the file's name among files using ComponentFactory.namesMatch.
                // If nothing matches, index ends at files.length and no index is written. For
                // example, files {a.pdf, b.pdf} with file path docs/b.pdf gives index 1.
                if (!image.getFilePath().equals("")) {
                    String str = new File(image.getFilePath()).getName();
                    int index = 0;
                    while (index < files.length && !ComponentFactory.namesMatch(str, files[index])) {
                        index++;
                    }
                    if (index < files.length) {
                        entryString = entryString + decryptString("") + index + decryptString("");
                    }
                }
            } else if (type.equals(decryptString(""))) {
                // Entries of this kind contribute only their index.
            } else if (type.equals(decryptString(""))) {
                // ImagePanel2 entries write their file as a name with the suffix, followed by the
                // getText2 value, instead of an index or a path.
                final ImagePanel2 image = (ImagePanel2) settings
                        .getEntryItem(d);
                entryString = entryString + image.getAdjustedLocation().x + " "
                        + image.getAdjustedLocation().y + " "
                        + (image.getAdjustedLocation().x + image.getInnerWidth()) + " "
                        + (image.getAdjustedLocation().y + image.getInnerHeight()) + " "
                        + ComponentFactory.toHex(image.getColor()) + " ";
                if (image.isActive()) {
                    entryString = entryString + decryptString("");
                }
                if (!image.getText().equals("")) {
                    String refString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().trim()
                            .equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = refString
                            + new File(image.getText()).getName()
                            + decryptString("");
                }
                if (image.getToolTipText() != null) {
                    if (!image.getToolTipText().equals("")) {
                        entryString = entryString + decryptString("")
                                + image.getToolTipText() + decryptString("");
                    }
                }
                // Only the file's bare name is written. The suffix test here is untrimmed, unlike
                // the trimmed test used for the text part just above.
                if (!image.getFilePath().equals("")) {
                    final String str = new File(image.getFilePath()).getName();
                    String fileString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        fileString = fileString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = fileString + str + decryptString("")
                            + decryptString("") + image.getText2() + decryptString("");
                }
            }
            // Every entry ends with a closing marker, including the kind that contributes nothing
            // but its index.
            buffer.append(entryString + decryptString(""));
        }

        // Second pass: objects read through getEntryTotal, getEntryType and getEntryObject, which
        // is a separate list from the entries above. Each line starts with its index o, and the
        // type string picks the cast in the same way.
        for (int o = 0; o < settings.getEntryTotal(); o++) {
            String type = settings.getEntryType(o);
            String objectStr = decryptString("") + o + decryptString("");

            if (type.equals(decryptString(""))) {
                final FileLabelCanvas label = (FileLabelCanvas) settings
                        .getEntryObject(o);
                // Store position and dimensions.
                objectStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                // Label text is again reduced to its file name and is closed by two markers in a
                // row.
                if (!label.getText().equals("")) {
                    String refString = objectStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    objectStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }
                // Uses the same three-way path handling as image entries, except that only one
                // seven-character prefix marker is tested here. The label string follows in every
                // case.
                if (!label.getPath().equals("")) {
                    // Apply following steps if the source file exists.
                    if (new File(label.getPath()).isFile()) {
                        // str stays null unless relativePath returns a value, which selects the
                        // fallback below.
                        String str = null;
                        try {
                            str = ComponentFactory.relativePath(
                                    settings.getInstallSettings()
                                            .getFile().getParentFile(),
                                    new File(label.getPath()));
                        } catch (IOException e) {
                            System.out.println(decryptString(""));
                            e.printStackTrace();
                        }
                        // When no relative path is available, a marker plus the raw path stands in
                        // its place.
                        if (str == null) {
                            str = decryptString("") + label.getPath();
                        }
                        // Replace backslashes with forward slashes.
                        objectStr = objectStr + decryptString("")
                                + str.replace('\\', '/') + decryptString("");
                    } else if (label.getPath().length() >= 7
                            && label.getPath().substring(0, 7).toLowerCase().equals(decryptString(""))) {
                        objectStr = objectStr + decryptString("")
                                + label.getPath() + decryptString("");
                    } else {
                        objectStr = objectStr + decryptString("")
                                + label.getPath() + decryptString("");
                    }
                    // getLabel is written after whichever path form was chosen, and only when a
                    // path exists.
                    objectStr = objectStr + decryptString("")
                            + label.getLabel() + decryptString("");
                }
            } else if (type.equals(decryptString(""))) {
                // FilePathCanvas objects refer to their path by its index in files, using the same
                // name search as ImageFilePanel entries.
                final FilePathCanvas label = (FilePathCanvas) settings
                        .getEntryObject(o);
                objectStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                if (!label.getText().equals("")) {
                    String refString = objectStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    objectStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }
                // Only the bare file name is compared, so a match depends on the name and not on
                // the folder in the stored path.
                if (!label.getPath().equals("")) {
                    final String str = new File(label.getPath()).getName();
                    int index = 0;
                    while (index < files.length && !ComponentFactory.namesMatch(str, files[index])) {
                        index++;
                    }
                    if (index < files.length) {
                        objectStr = objectStr + decryptString("") + index + decryptString("");
                    }
                }
            } else if (type.equals(decryptString(""))) {
                // Button objects are built in buttonStr with bounds and optional text only. They
                // get one extra closing marker beyond the common one added after the branch.
                final ButtonCanvas label = (ButtonCanvas) settings
                        .getEntryObject(o);
                String buttonStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                if (!label.getText().equals("")) {
                    String refString = buttonStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    buttonStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }
                objectStr = buttonStr + decryptString("");
            } else if (type.equals(decryptString(""))) {
                // ValueCanvas objects write bounds and optional text, and then a scale tagged by
                // their mode.
                final ValueCanvas label = (ValueCanvas) settings
                        .getEntryObject(o);
                objectStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                if (!label.getText().equals("")) {
                    String refString = objectStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    objectStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }
                // Modes 1 to 6 each write the scale between their own pair of markers. Any other
                // mode writes no scale at all.
                switch (label.getMode()) {
                    case 1:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 2:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 3:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 4:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 5:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 6:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    default:
                        break;
                }
            }
            // Each object line is closed with the same marker whatever its type, including types
            // that match none of the branches.
            buffer.append(objectStr + decryptString(""));
        }

        // Closes the object section before the end block produced by serializeEnd.
        buffer.append(decryptString(""));
        buffer.append(serializeEnd());

        return buffer.toString();
    }

    /**
     * Returns the header, then the body, then the footer. The footer calls serializeBody again, so
     * the folder scan, the child page output and the shadowColor update all run twice per call.
     */
    public static String serializeDocument(final SettingsStore settings, ImageFileModel filter) {
        // suppressed is captured before any serialization runs, so the change below is relative to
        // its value on entry.
        boolean wasSuppressed = suppressed;
        StringBuffer buffer = new StringBuffer();

        buffer.append(serializeHeader(settings));

        buffer.append(serializeBody(settings, filter));
        buffer.append(serializeFooter(settings, filter));

        String result = buffer.toString();

        // When ResizablePanel.toggleCount is non-zero, suppressed ends as the opposite of its
        // entry value; when it is zero, suppressed is left unchanged. For example, an entry value
        // of false with toggleCount 2 leaves it true.
        if (ResizablePanel.toggleCount != 0) {
            suppressed = !wasSuppressed;
        }

        return result;
    }

    /**
     * Writes, in this order: size, background, margin, designer image, color, folder file list,
     * source reference, objects, the child page listing, the start index, each child page and the
     * overlay. It sets shadowColor before reaching the child page loop, which needs it.
     */
    private static String serializeBody(final SettingsStore settings, ImageFileModel filter) {
        StringBuffer buffer = new StringBuffer();

        // Width and height are written first, with no page values after them, unlike
        // serializePage.
        buffer.append(decryptString("") + settings.getSize().width + decryptString("")
                + settings.getSize().height + decryptString(""));

        if (!settings.getBackgroundImage().equals("")) {
            buffer.append(decryptString(""));
            if (!settings.getInstallSettings().getSuffix().equals("")) {
                buffer.append(settings.getInstallSettings().getSuffix() + "");
            }
            buffer.append(new File(settings.getBackgroundImage()).getName() + decryptString(""));

            buffer.append(decryptString("") + settings.getOverlay().getAdjustedLocation().x + decryptString(""));
            buffer.append(decryptString("") + settings.getOverlay().getAdjustedLocation().y
                    + decryptString(""));
            buffer.append(decryptString("") + settings.getOverlay().getInnerWidth()
                    + decryptString(""));
            buffer.append(decryptString("") + settings.getOverlay().getInnerHeight()
                    + decryptString(""));

            buffer.append(decryptString("")
                    + ComponentFactory.toHex(settings.getOverlay().getBackground()) + decryptString(""));
        }

        buffer.append(decryptString("") + settings.getPageSettings().getMargin() + decryptString(""));

        // This marker is written unconditionally, before the designer image check.
        buffer.append(decryptString(""));
        if (!settings.getDesignerImage().getText().equals("")) {
            if (settings.getDesignerImage().isActive()) {
                buffer.append(decryptString(""));
                if (!settings.getInstallSettings().getSuffix().equals("")) {
                    buffer.append(settings.getInstallSettings().getSuffix() + "");
                }
                buffer.append(settings.getDesignerImage().getText() + decryptString(""));
            }
        }

        buffer.append(decryptString("") + ComponentFactory.toHex(settings.getColor()) + decryptString(""));
        // Must run before the child page loop, because serializeChildPage colors its tool tip
        // regions with shadowColor.
        shadowColor = shiftColor(settings.getColor());

        final File baseFolder = new File(
                settings.getInstallSettings().getDirectory(), settings
                .getInstallSettings().getSuffix());
        // Uses DocumentFileFilter instead of the page filter, so files, and every index derived
        // from it in this method, can differ from those in serializePage output.
        final String[] files = Objects.requireNonNullElse(baseFolder.list(new DocumentFileFilter()), new String[0]);

        // The position p of each name here is the index that objects, mode 1 and serializeOverlay
        // refer to.
        for (int p = 0; p < files.length; p++) {
            buffer.append(decryptString("") + p + decryptString(""));
            if (!settings.getInstallSettings().getSuffix().equals("")) {
                buffer
                        .append(settings.getInstallSettings().getSuffix() + "");
            }
            buffer.append(files[p] + decryptString(""));
        }

        // Store the source file reference.
        String sourceRef = "";
        // Mode 1 refers to the title's file by its index in files, mode 2 writes a relative path
        // and mode 3 writes the title verbatim. Mode 0 or a blank title writes nothing.
        if (settings.getPageSettings().getMode() != 0) {
            if (!settings.getPageSettings().getTitle().trim().equals("")) {
                switch (settings.getPageSettings().getMode()) {
                    // Refer to one of the listed files by its index.
                    case 1: {
                        // Only the bare name of the title is compared. For example, a title of
                        // folder/intro.pdf is matched as intro.pdf.
                        final String str = new File(settings.getPageSettings()
                                .getTitle()).getName();
                        int index = 0;
                        while (index < files.length && !ComponentFactory.namesMatch(str, files[index])) {
                            index++;
                        }
                        // If no file matches, sourceRef stays empty and the append below is
                        // skipped.
                        if (index < files.length) {
                            sourceRef = decryptString("") + index + decryptString("");
                        }
                        break;
                    }
                    // Use a relative path.
                    case 2: {
                        String targetPath = null;
                        try {
                            // On IOException the message and trace are printed, and targetPath
                            // stays null so that the raw title is used instead.
                            targetPath = ComponentFactory.relativePath(settings
                                    .getInstallSettings().getFile().getParentFile(),
                                    new File(settings.getPageSettings().getTitle()));
                        } catch (IOException e) {
                            System.out.println(decryptString(""));
                            e.printStackTrace();
                        }
                        if (targetPath == null) {
                            targetPath = decryptString("") + settings.getPageSettings().getTitle();
                        }
                        sourceRef = "" + targetPath.replace('\\', '/') + "";
                        break;
                    }
                    // Use the path as entered.
                    case 3:
                        sourceRef = "" + settings.getPageSettings().getTitle() + "";
                        break;
                    default:
                        break;
                }

                if (!sourceRef.equals("")) {
                    buffer.append(decryptString("") + sourceRef + decryptString(""));
                }
            }
        }

        // Object pass using the same index-prefixed layout as in serializePage, with y as the
        // object index.
        for (int y = 0; y < settings.getEntryTotal(); y++) {
            final String type = settings.getEntryType(y);
            String objectStr = decryptString("") + y + decryptString("");

            if (type.equals(decryptString(""))) {
                final FileLabelCanvas label = (FileLabelCanvas) settings
                        .getEntryObject(y);
                // Store position and dimensions.
                objectStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                // Determine file reference information.
                if (!label.getText().equals("")) {
                    String refString = objectStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    objectStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }

                // Same three-way path handling as in serializePage: a relative path for an
                // existing file, one marker for the recognized prefix, and another marker
                // otherwise.
                if (!label.getPath().equals("")) {
                    // Apply following steps if the source file exists.
                    if (new File(label.getPath()).isFile()) {
                        String str = null;
                        try {
                            str = ComponentFactory
                                    .relativePath(
                                            settings.getInstallSettings()
                                                    .getFile().getParentFile(),
                                            new File(label.getPath()));
                        } catch (IOException e) {
                            System.out.println(decryptString(""));
                            e.printStackTrace();
                        }
                        if (str == null) {
                            str = decryptString("") + label.getPath();
                        }

                        // Replace backslashes with forward slashes.
                        objectStr = objectStr + decryptString("")
                                + str.replace('\\', '/') + decryptString("");
                    } else if (label.getPath().length() >= 7
                            && label.getPath().substring(0, 7).toLowerCase().equals(decryptString(""))) {
                        objectStr = objectStr + decryptString("")
                                + label.getPath() + decryptString("");
                    } else {
                        objectStr = objectStr + decryptString("")
                                + label.getPath() + decryptString("");
                    }
                    objectStr = objectStr + decryptString("")
                            + label.getLabel() + decryptString("");
                }
            } else if (type.equals(decryptString(""))) {
                final FilePathCanvas label = (FilePathCanvas) settings
                        .getEntryObject(y);
                // Store position and dimensions.
                objectStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                // Determine file reference information.
                if (!label.getText().equals("")) {
                    String refString = objectStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    objectStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }

                if (!label.getPath().equals("")) {
                    final String str = new File(label.getPath()).getName();
                    int index = 0;
                    // If no entry in files matches the name, the loop ends at files.length and no
                    // index is appended.
                    while (index < files.length && !ComponentFactory.namesMatch(str, files[index])) {
                        index++;
                    }
                    if (index < files.length) {
                        objectStr = objectStr + decryptString("") + index + decryptString("");
                    }
                }
            } else if (type.equals(decryptString(""))) {
                final ButtonCanvas label = (ButtonCanvas) settings
                        .getEntryObject(y);
                // Store position and dimensions.
                String buttonStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                // Determine file reference information.
                if (!label.getText().equals("")) {
                    String refString = buttonStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    buttonStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }
                objectStr = buttonStr + decryptString("");
            } else if (type.equals(decryptString(""))) {
                final ValueCanvas label = (ValueCanvas) settings
                        .getEntryObject(y);
                // Store position and dimensions.
                objectStr = objectStr + label.getAdjustedLocation().x + " "
                        + label.getAdjustedLocation().y + " "
                        + (label.getAdjustedLocation().x + label.getInnerWidth()) + " "
                        + (label.getAdjustedLocation().y + label.getInnerHeight()) + " ";
                // Store file reference information.
                if (!label.getText().equals("")) {
                    String refString = objectStr + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        refString = refString
                                + settings.getInstallSettings().getSuffix() + "";
                    }
                    objectStr = refString
                            + new File(label.getText()).getName()
                            + decryptString("") + decryptString("");
                }

                // As in serializePage, only modes 1 to 6 append a scale.
                switch (label.getMode()) {
                    case 1:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 2:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 3:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 4:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 5:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    case 6:
                        objectStr = objectStr + decryptString("") + label.getScale()
                                + decryptString("");
                        break;
                    default:
                        break;
                }
            }
            buffer.append(objectStr + decryptString(""));
        }

        // List the child pages accepted by the filter and marked for listing.
        if (settings.getTotalEntries() > 0) {
            // Collects the names of child pages that pass filter.accepts and whose font is
            // enabled. Each name is preceded by the install prefix when one is set.
            StringBuffer listed = new StringBuffer();
            for (int i = 0; i < settings.getTotalEntries(); i++) {
                // getFullPath supplies both the path tested by the filter and the name that is
                // written.
                File file = settings.getChildSettings(i).getFullPath();
                if (filter.accepts(file.getPath())) {
                    if (settings.getChildSettings(i).getFont().isEnabled()) {
                        if (!settings.getInstallSettings().getPrefix().equals("")) {
                            listed.append(settings.getInstallSettings().getPrefix() + "");
                        }
                        listed.append(file.getName() + "");
                    }
                }
            }
            // The block is written only if at least one child matched. The length check also keeps
            // deleteCharAt from throwing on an empty buffer.
            if (listed.length() > 0) {
                // Drop the trailing separator.
                StringBuffer trimmed = listed.deleteCharAt(listed.length() - 1);
                buffer.append(decryptString(""));
                buffer.append(trimmed.toString());
                buffer.append(decryptString(""));
            }
        }

        // pageNames decides which child pages are serialized and what keys they get. A child is
        // included when its path passes the filter or its flag is set. For example, A accepted, B
        // rejected, and C rejected but flagged gives [A, C].
        ArrayList<String> pageNames = new ArrayList<>();
        for (int i = 0; i < settings.getTotalEntries(); i++) {
            File file = settings.getChildSettings(i).getFullPath();
            if (filter.accepts(file.getPath())) {
                pageNames.add(file.getName());
            } else if (settings.getChildSettings(i).isFlag()) {
                pageNames.add(file.getName());
            }
        }

        // The first start page determines the initial page index.
        int startIndex = 0;
        // Only the first flagged child counts. With [A, C] and C flagged, startIndex is 1. With no
        // flagged child it stays 0, and a -1 from indexOf is also mapped to 0.
        for (int i = 0; i < settings.getTotalEntries(); i++) {
            if (settings.getChildSettings(i).isFlag()) {
                int index = pageNames.indexOf(settings.getChildSettings(i).getFullPath().getName());
                startIndex = index == -1 ? 0 : index;
                break;
            }
        }
        buffer.append(decryptString("") + startIndex + decryptString(""));

        // Each child whose name is in pageNames is serialized with its position as the key.
        // indexOf returns the first match, so children that share a file name get the same key.
        for (int i = 0; i < settings.getTotalEntries(); i++) {
            int index = pageNames.indexOf(settings.getChildSettings(i).getFullPath().getName());
            if (index != -1) {
                buffer.append(serializeChildPage(decryptString("") + index, settings,
                        settings.getChildSettings(i), filter, pageNames, files) + decryptString(""));
            }
        }
        buffer.append(decryptString(""));
        // Offsets of -1 tell serializeOverlay to use its default placement.
        buffer.append(serializeOverlay(-1, -1, settings, files));

        return buffer.toString();
    }

    /**
     * Writes one child page: its key and file name, the count and page values, its entries as
     * numbered regions, and then one extra region for each tool tip collected along the way. The
     * page values come from the parent settings, while the entries and the file name come from
     * page.
     */
    private static String serializeChildPage(String pageKey, final SettingsStore settings,
                                             final SettingsStore page, ImageFileModel filter,
                                             ArrayList<String> pageNames, final String[] files) {
        // Tool tips are collected during the entry loop and written after it, so their region
        // numbers follow those of the entries.
        Vector<Hotspot> toolTips = new Vector<>();
        StringBuffer buffer = new StringBuffer();

        buffer.append(decryptString("") + pageKey + decryptString(""));
        buffer.append(decryptString(""));
        if (!settings.getInstallSettings().getPrefix().equals("")) {
            buffer.append(settings.getInstallSettings().getPrefix() + "");
        }
        buffer.append(page.getFileName() + "");
        // The count and the nine page values are read from settings, the parent, so every child
        // page written in one call gets the same values.
        buffer.append(decryptString("") + settings.getPageSettings().getCount() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getMaxAngle() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getMinAngle() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getOriginAngle() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getMaxTilt() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getMinTilt() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getTiltOffset() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getViewAngle() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getGap() + "");
        buffer.append(decryptString("") + settings.getPageSettings().getScale() + "");

        // number starts at -1 and is incremented before each region is written, so the first
        // region is 0 and numbering stays continuous across entries and tool tips.
        int number = -1;
        for (int i = 0; i < page.getEntryCount(); i++) {
            String type = page.getEntryKind(i);
            String entryString = "";

            if (type.equals(decryptString(""))) {
                number++;
                final ImagePanel image = (ImagePanel) page.getEntryItem(i);
                buffer.append(decryptString("") + number + "");
                // Unlike the two top-level passes, the four bounds here are separated by markers
                // rather than spaces.
                entryString = entryString + "" + image.getAdjustedLocation().x
                        + decryptString("") + image.getAdjustedLocation().y
                        + decryptString("") + (image.getAdjustedLocation().x + image.getInnerWidth())
                        + decryptString("") + (image.getAdjustedLocation().y + image.getInnerHeight())
                        + decryptString("") + ComponentFactory.toHex(image.getColor());
                // Both states write a marker here, so a reader tells active from inactive entries
                // by which marker appears.
                if (image.isActive()) {
                    entryString = entryString + decryptString("");
                } else {
                    entryString = entryString + decryptString("");
                }
                if (!image.getText().equals("")) {
                    String refString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().trim().equals("")) {
                        refString = refString + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = refString + new File(image.getText()).getName() + "";
                }
                if (image.getToolTipText() != null) {
                    if (!image.getToolTipText().equals("")) {
                        entryString = entryString + decryptString("") + image.getToolTipText() + "";
                        // A Hotspot stores the adjusted location, the inner size and the tool tip
                        // text, and is later written as its own region.
                        toolTips.add(new Hotspot(new Rectangle(image.getAdjustedLocation(), image.getInnerSize()),
                                image.getToolTipText()));
                    }
                }
                if (!image.getPath().equals("")) {
                    if (new File(image.getPath()).isFile()) {
                        String str = null;
                        try {
                            str = ComponentFactory.relativePath(
                                    settings.getInstallSettings().getFile().getParentFile(),
                                    new File(image.getPath()));
                        } catch (IOException e) {
                            System.out.println(decryptString(""));
                            e.printStackTrace();
                        }
                        if (str == null) {
                            str = decryptString("") + image.getPath();
                        }
                        // Relative paths are normalized to forward slashes, just as in the
                        // top-level passes.
                        entryString = entryString + decryptString("") + str.replace('\\', '/') + "";
                    } else if ((image.getPath().length() >= 7
                            && image.getPath().substring(0, 7).toLowerCase().equals(decryptString("")))
                            || (image.getPath().length() >= 8
                            && image.getPath().substring(0, 8).toLowerCase().equals(decryptString("")))) {
                        entryString = entryString + decryptString("") + image.getPath() + "";
                    } else {
                        entryString = entryString + decryptString("") + image.getPath() + "";
                    }
                    entryString = entryString + decryptString("") + image.getCaption() + "";
                }
                entryString = entryString + "";
            } else if (type.equals(decryptString(""))) {
                number++;
                final ImageFilePanel image = (ImageFilePanel) page.getEntryItem(i);
                buffer.append(decryptString("") + number + "");
                // Here the color is followed by a space, which the other entry kinds in this
                // method do not add.
                entryString = entryString + "" + image.getAdjustedLocation().x
                        + decryptString("") + image.getAdjustedLocation().y
                        + decryptString("") + (image.getAdjustedLocation().x + image.getInnerWidth())
                        + decryptString("") + (image.getAdjustedLocation().y + image.getInnerHeight())
                        + decryptString("") + ComponentFactory.toHex(image.getColor()) + " ";
                if (image.isActive()) {
                    entryString = entryString + decryptString("");
                } else {
                    entryString = entryString + decryptString("");
                }
                if (!image.getText().equals("")) {
                    String refString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().trim().equals("")) {
                        refString = refString + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = refString + new File(image.getText()).getName() + "";
                }
                if (image.getToolTipText() != null) {
                    if (!image.getToolTipText().equals("")) {
                        entryString = entryString + decryptString("") + image.getToolTipText() + "";
                        toolTips.add(new Hotspot(new Rectangle(image.getAdjustedLocation(), image.getInnerSize()),
                                image.getToolTipText()));
                    }
                }
                // The file name is looked up among the parent's folder files, so the index refers
                // to the same list serializeBody wrote.
                if (!image.getFilePath().equals("")) {
                    String str = new File(image.getFilePath()).getName();
                    int index = 0;
                    while (index < files.length && !ComponentFactory.namesMatch(str, files[index])) {
                        index++;
                    }
                    if (index < files.length) {
                        entryString = entryString + decryptString("") + index + decryptString("");
                    }
                }
                entryString = entryString + "";
            } else if (type.equals(decryptString(""))) {
                // Color panels link to another page. When filter.contains rejects the target path,
                // no number is used up and nothing is written for the entry, not even its tool
                // tip.
                final ColorPanel panel = (ColorPanel) page.getEntryItem(i);
                // Only entries whose target passes the filter are written.
                if (filter.contains(panel.getFilePath())) {
                    number++;
                    buffer.append(decryptString("") + number + "");
                    entryString = entryString + "" + panel.getAdjustedLocation().x
                            + decryptString("") + panel.getAdjustedLocation().y
                            + decryptString("") + (panel.getAdjustedLocation().x + panel.getInnerWidth())
                            + decryptString("") + (panel.getAdjustedLocation().y + panel.getInnerHeight())
                            + decryptString("") + ComponentFactory.toHex(panel.getColor());
                    if (panel.isActive()) {
                        entryString = entryString + decryptString("");
                    } else {
                        entryString = entryString + decryptString("");
                    }
                    if (!panel.getText().equals("")) {
                        String refString = entryString + decryptString("");
                        if (!settings.getInstallSettings().getSuffix().trim().equals("")) {
                            refString = refString + settings.getInstallSettings().getSuffix() + "";
                        }
                        entryString = refString + new File(panel.getText()).getName() + "";
                    }
                    if (panel.getToolTipText() != null) {
                        if (!panel.getToolTipText().equals("")) {
                            entryString = entryString + decryptString("") + panel.getToolTipText() + "";
                            toolTips.add(new Hotspot(new Rectangle(panel.getAdjustedLocation(), panel.getInnerSize()),
                                    panel.getToolTipText()));
                        }
                    }
                    // Refer to the target page by its position in the page list.
                    String name = new File(panel.getFilePath()).getName();
                    // indexOf returns -1 when the target page is not in pageNames, and -1 is then
                    // written as it is. For example, pageNames [A, C] and a target of folder/C
                    // gives 1.
                    entryString = entryString + decryptString("") + String.valueOf(pageNames.indexOf(name)) + decryptString("") + "";
                }
            } else if (type.equals(decryptString(""))) {
                number++;
                final ImagePanel2 image = (ImagePanel2) page.getEntryItem(i);
                buffer.append(decryptString("") + number + "");
                entryString = entryString + "" + image.getAdjustedLocation().x
                        + decryptString("") + image.getAdjustedLocation().y
                        + decryptString("") + (image.getAdjustedLocation().x + image.getInnerWidth())
                        + decryptString("") + (image.getAdjustedLocation().y + image.getInnerHeight())
                        + decryptString("") + ComponentFactory.toHex(image.getColor());
                if (image.isActive()) {
                    entryString = entryString + decryptString("");
                } else {
                    entryString = entryString + decryptString("");
                }
                if (!image.getText().equals("")) {
                    String refString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().trim().equals("")) {
                        refString = refString + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = refString + new File(image.getText()).getName() + "";
                }
                if (image.getToolTipText() != null) {
                    if (!image.getToolTipText().equals("")) {
                        entryString = entryString + decryptString("") + image.getToolTipText() + "";
                        toolTips.add(new Hotspot(new Rectangle(image.getAdjustedLocation(), image.getInnerSize()),
                                image.getToolTipText()));
                    }
                }
                // The ImagePanel2 file part uses the untrimmed suffix test and ends with getText2,
                // as in the top-level pass.
                if (!image.getFilePath().equals("")) {
                    String name = new File(image.getFilePath()).getName();
                    String fileString = entryString + decryptString("");
                    if (!settings.getInstallSettings().getSuffix().equals("")) {
                        fileString = fileString + settings.getInstallSettings().getSuffix() + "";
                    }
                    entryString = fileString + name + decryptString("")
                            + decryptString("") + image.getText2() + "";
                }
                entryString = entryString + "";
            }
            // Only the recognized kinds fill entryString, and their region numbers were already
            // appended above when number was incremented.
            buffer.append(entryString);
        }

        // Write the collected tool tips as separate regions.
        for (int i = 0; i < toolTips.size(); i++) {
            // Tool tip regions continue the numbering after the entries: two entries numbered 0
            // and 1 plus one tool tip give region 2. The right and bottom edges are computed from
            // the stored width and height. Each region is colored with shadowColor and carries the
            // tool tip text as its label.
            number++;
            Hotspot region = toolTips.elementAt(i);
            buffer.append(decryptString("") + number + "");
            buffer.append("" + region.getBounds().x
                    + decryptString("") + region.getBounds().y
                    + decryptString("") + (region.getBounds().x + region.getBounds().width)
                    + decryptString("") + (region.getBounds().y + region.getBounds().height)
                    + decryptString("") + ComponentFactory.toHex(shadowColor)
                    + decryptString("") + decryptString("") + region.getLabel() + ""
                    + decryptString(""));
        }
        // Closing marker for this child page; serializeBody adds its own separator after it.
        buffer.append(decryptString(""));

        return buffer.toString();
    }

    /**
     * Builds the opening block shared by serializePage and serializeDocument. AppControl.getLevel
     * selects which message key is used: levels 1 and 3 have their own keys and every other level
     * uses the default key. Further localized text and the settings file name follow.
     */
    private static String serializeHeader(final SettingsStore settings) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(decryptString(""));
        switch (AppControl.getLevel()) {
            case 1:
                buffer.append(decryptString("") + Messages.getString(decryptString(""))
                        + decryptString(""));
                break;
            case 3:
                buffer.append(decryptString("") + Messages.getString(decryptString(""))
                        + decryptString(""));
                break;
            default:
                buffer.append(decryptString("") + Messages.getString(decryptString(""))
                        + decryptString(""));
                break;
        }
        buffer.append(decryptString(""));
        buffer.append(decryptString(""));
        buffer.append(decryptString(""));

        // The localized title text comes from Messages, with the settings file name written after
        // it.
        buffer.append(decryptString("") + Messages.getString(decryptString(""))
                + decryptString(""));
        buffer.append(decryptString("") + settings.getFileName() + decryptString(""));

        buffer.append(decryptString(""));

        return buffer.toString();
    }

    /**
     * Returns the overlay block only when the page mode is 1 and the title's file name matches an
     * entry in files; otherwise it returns an empty string. A negative offset selects a default
     * position based on page visibility.
     */
    private static String serializeOverlay(int offsetX, int offsetY,
                                           final SettingsStore settings, final String[] files) {
        StringBuffer buffer = null;

        // If a page overlay is defined, add it to the export.
        if (settings.getPageSettings().getMode() == 1) {
            final String str = new File(settings.getPageSettings()
                    .getTitle()).getName();
            int u = 0;
            // Same name search as elsewhere; u ends at files.length when there is no match.
            while (u < files.length && !ComponentFactory.namesMatch(str, files[u])) {
                u++;
            }
            if (u < files.length) {
                buffer = new StringBuffer();
                // Determine position of overlay.
                int x;
                // For example, offsetX -1 with a visible page 800 wide gives x 800, and the same
                // offset with a hidden page gives 0. Non-negative offsets are used as given.
                if (offsetX >= 0) {
                    x = offsetX;
                } else {
                    x = settings.getPageSettings().isVisible() ? settings.getSize().width : 0;
                }
                int y;
                if (offsetY >= 0) {
                    y = offsetY;
                } else {
                    // Same rule for y: a negative offset gives 25 when the page is visible and 0
                    // when it is not.
                    y = settings.getPageSettings().isVisible() ? 25 : 0;
                }
                buffer.append(decryptString(""));
                // The suffix is written directly before the file name without an emptiness test,
                // followed by the x and y positions.
                buffer.append(decryptString("")
                        + settings.getInstallSettings().getSuffix() + ""
                        + str + decryptString("") + x + decryptString("") + y
                        + decryptString(""));
            }
        }

        // buffer stays null on every path that writes no overlay, which this check turns into an
        // empty result.
        if (buffer == null) {
            return "";
        }
        return buffer.toString();
    }

    /**
     * Writes a block of localized messages, then a full serializeBody output, then the closing
     * messages. The body therefore appears twice in serializeDocument output, and its shadowColor
     * update runs again.
     */
    private static String serializeFooter(final SettingsStore settings, ImageFileModel filter) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(decryptString(""));
        buffer.append(decryptString("") + Messages.getString(decryptString(""))
                + decryptString(""));
        buffer.append(decryptString("") + Messages.getString(decryptString(""))
                + decryptString(""));
        buffer.append(decryptString("") + Messages.getString(decryptString(""))
                + decryptString(""));
        buffer.append(decryptString(""));

        // This second body call rescans the folder, so a file added between the two calls can
        // shift the indices written in the two copies.
        buffer.append(serializeBody(settings, filter));
        buffer.append(decryptString(""));
        buffer.append(decryptString(""));
        buffer.append(decryptString("") + Messages.getString(decryptString(""))
                + decryptString(""));
        buffer.append(decryptString(""));
        buffer.append(decryptString(""));

        return buffer.toString();
    }

    /**
     * Closing block for serializePage with one localized message. It takes no settings, so every
     * standalone page ends with the same text.
     */
    private static String serializeEnd() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(decryptString(""));
        buffer.append(decryptString("") + Messages.getString(decryptString(""))
                + decryptString(""));

        buffer.append(decryptString(""));
        buffer.append(decryptString(""));

        return buffer.toString();
    }

    /**
     * Shifts each RGB channel by a fixed step so that the result contrasts with the input.
     * Channels above 170 drop by 170 (range 1 to 85); the others rise by 85 (range 85 to 255). The
     * Color constructor therefore never receives a value outside 0 to 255. For example, (200, 100,
     * 170) becomes (30, 185, 255). Alpha is not carried over.
     */
    private static Color shiftColor(Color color) {
        // Determine the components of the RGB color.
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();

        // Red: for example, 171 becomes 1 and 170 becomes 255, so values near the boundary jump to
        // opposite ends of the range.
        if (red > 170) {
            red -= 170;
        } else {
            red += 85;
        }
        // Green follows the same rule as red.
        if (green > 170) {
            green -= 170;
        } else {
            green += 85;
        }
        // Blue follows the same rule as red.
        if (blue > 170) {
            blue -= 170;
        } else {
            blue += 85;
        }

        return new Color(red, green, blue);
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, cycling through five fixed
     * values. Because XOR is its own inverse, applying the method twice returns the original text.
     * toCharArray works on a fresh array, and strings are immutable, so the argument is never
     * changed.
     */
    private static String decryptString(String string) {
        char[] chars = string.toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int realKey;
            // The key position repeats every five characters, so indexes 0, 5 and 10 share the
            // same key.
            switch (index % 5) {
                case 0:
                    realKey = 'b';
                    break;
                case 1:
                    realKey = '|';
                    break;
                case 2:
                    realKey = 11;
                    break;
                case 3:
                    realKey = 27;
                    break;
                default:
                    realKey = 'B';
                    break;
            }
            // The result is cast back to char, so it stays within the 16-bit char range.
            chars[index] = (char) (chars[index] ^ realKey);
            index++;
        }
        return new String(chars);
    }
}
