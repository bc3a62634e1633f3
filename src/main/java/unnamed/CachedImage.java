/*
 * Holds an Image together with a name, both set once by the constructor and read back through
 * getters.
 */
package unnamed;

import java.awt.Image;

public class CachedImage {
	Image image = null;
	String name = "";
	public CachedImage(Image i,String _name){
		image = i;
		name = _name;
	}
	public Image getImage() {
		return image;
	}
	public String getName() {
		return name;
	}
}
