/*
 * Wraps a Swing component as transferable content offered under a single data flavor, built once
 * in the static initializer. getTransferData hands back the component reference itself. Each
 * instance builds its flavor array from that static flavor, which class initialization has already
 * set by then. When countInstances is true, each construction increments the shared
 * ResizablePanel.instanceCount, which DepthCellRenderer reads in its constructor. Losing clipboard
 * ownership only prints a message.
 */
package app.ui.clipboard;

import app.ui2.ResizablePanel;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class FileTransferable
  implements Transferable, ClipboardOwner
{
  /**
   * When true, every constructor call adds one to ResizablePanel.instanceCount.
   */
  public static boolean countInstances;
  public static DataFlavor fileFlavor;

  static  {
    // The representation class is loaded by name; if loading or construction throws, the trace is
    // printed and fileFlavor stays null.
    try { fileFlavor = new DataFlavor(Class.forName(decodeString("")), decodeString("")); }

    catch (ClassNotFoundException ex)
    { ex.printStackTrace(); }
    catch (Exception ex)
    { ex.printStackTrace(); }

  }

  private Component component;

  /**
   * Copies the fileFlavor reference current at construction, so later reassigning the static field
   * leaves existing instances' arrays unchanged.
   */
  private DataFlavor[] flavors = new DataFlavor[] { fileFlavor };
  public FileTransferable(Component component) {
    this.component = component;
    if (countInstances) {
      ++ResizablePanel.instanceCount;
    }
  }

  public synchronized DataFlavor[] getTransferDataFlavors() {
    return this.flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    // A null argument throws NullPointerException, since equals is called on it.
    return flavor.equals(fileFlavor);
  }

  public synchronized Object getTransferData(DataFlavor flavor) throws IOException, UnsupportedFlavorException
  {
    if (flavor.equals(fileFlavor)) {
      return this.component;
    }
    throw new UnsupportedFlavorException(flavor);
  }


  public void lostOwnership(Clipboard clipboard, Transferable contents) {
    // Prints a fixed message and keeps no ownership state.
    System.out.println(decodeString(""));
  }

  // XOR-decodes an obfuscated string literal.
  private static String decodeString(String paramString) {
    // Each character is XORed with a five-character key chosen by index modulo 5; index 7 uses the
    // key at position 2, and applying the method twice returns the input.
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    int k = 0;
    while (k < i) {
      char c;
      switch (k % 5) {
        case 0:
          c = '\031';
          break;
        case 1:
          c = 'v';
          break;
        case 2:
          c = '\037';
          break;
        case 3:
          c = 'S';
          break;
        default:
          c = 'r';
          break;
      }
      arrayOfChar[k] = (char)(arrayOfChar[k] ^ c);
      k++;
    }
    return new String(arrayOfChar);
  }
}
