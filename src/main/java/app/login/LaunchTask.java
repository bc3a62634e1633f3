/*
 * Shows a message dialog on the main frame, then queues ShutdownTask on the Swing event thread to
 * hide the frame and exit. The dialog text passes through the private XOR routine below, and the
 * shutdown is queued even if the dialog call throws.
 */
package app.login;

import javax.swing.SwingUtilities;

import app.gui.widgets.MessageDialogs;
import unnamed.PTScripter;

class LaunchTask implements Runnable {
  /**
   * The launcher argument is not stored or used.
   */
  LaunchTask(Launcher launcher) {
  }

  public void run() {
    try {
      MessageDialogs.showMessage(PTScripter.frame, 2, decodeString(""));
    } catch(Exception ex) {
      ex.printStackTrace();
    }

    // ShutdownTask runs on the event dispatch thread, where it disposes the frame and exits.
    SwingUtilities.invokeLater(new ShutdownTask());
  }
  
  // XOR-decodes an obfuscated string literal with a repeating five-value key
  private static String decodeString(String encodedString) {
  	char[] input = encodedString.toCharArray();
  	int length = input.length;
  	// An empty input returns at once, a one-character input goes straight to decoding, and longer
  	// inputs check the bound first; each character is XORed exactly once, in order.
  	boolean shouldReturn = (length == 1 ? false : true);
  	int x = 0;
  	
  	while (true) {
  		if (shouldReturn) {
  			if (x < length) {
  				shouldReturn = false;
  				continue;
  			} else {
  				return new String(input);
  			}
  		} else {
  			char[] ca = input;
  			int a = x;
  			
  			while (true) {
  				char c = ca[a];
  				int cM1 = 45;
  				
  				// Position 4 of each five-character cycle keeps the default key value.
  				switch (x % 5) {
  				case 0:
  					cM1 = 35;
  					break;
  				case 1:
  					cM1 = 110;
  					break;
  				case 2:
  					cM1 = 6;
  					break;
  				case 3:
  					cM1 = 10;
  					break;
  				
  				}
  				ca[a] = (char) (c ^ cM1);
  				x++;
  				if (length != 0) {
  					shouldReturn = true;
  					break;
  				}	
  				a = length;
  				ca = input;
  			}
  		}
  	}
  }
}
