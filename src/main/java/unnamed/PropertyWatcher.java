/*
 * Property listener that reacts to one property name only. When an event has that name and a
 * session is registered, it sets session flag 41 to true; it ignores every other event.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyWatcher implements PropertyChangeListener
{
	@Override
	public void propertyChange( PropertyChangeEvent p_evt )
	{
		if(p_evt.getPropertyName().equals(decode("")))
		{
		    ActiveSession service = ComponentLocator.getSession();
		    // With no registered session the event is dropped and nothing is set.
		    if(service == null)
		    	return;
			service.setFlag(41,true);
		}
	}
	
	// XOR-decodes an obfuscated constant with a five-value key
	private static String decode(String in)
    {
    	// Each character is XORed with the entry chosen by i % 5; for example, index 3 uses the
    	// fourth entry.
    	char[] out = in.toCharArray();
    	for(int i = 0; i < out.length; i++)
    	{
    		int mask = 0;;
    		switch(i % 5)
    		{
    			case 0:
    				mask = 0x10;
    				break;
    			case 1:
    				mask = 0x2e;
    				break;
    			case 2:
    				mask = 0x38;
    				break;
    			case 3:
    				mask = 0x23;
    				break;
    			default:
    				mask = 0x30;
    				break;
    		}
    		out[i] = (char) (out[i] ^ mask);
    	}

    	return new String(out);
    }
}
