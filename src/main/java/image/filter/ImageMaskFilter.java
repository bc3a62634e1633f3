/*
 * Tints an image through a pixel mask: the constructor waits for the mask to load and grabs its
 * pixels into a row-major array, and filterRGB XORs each source pixel with the tint where the mask
 * pixel differs from it. Both steps act only while the static mode is 0.
 */
package image.filter;

import java.awt.Color;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.image.PixelGrabber;
import java.awt.image.RGBImageFilter;

public class ImageMaskFilter extends RGBImageFilter {

    int[]       pixels  = null;
    int         width   = 0;
    int         height  = 0;
    int         tintRgb = Color.white.getRGB();
    int         pixel;
    public static int mode;


    public ImageMaskFilter() {
        this(null, null);
    }

    public ImageMaskFilter(Image maskImage, Color tintColor) {

        // The filter's operation depends on the
        // pixel's location, so IndexColorModels cannot be
        // filtered directly.
    	int id = mode;
    	canFilterIndexColorModel = false;
    	if ( maskImage == null )
    		return;

        Label observer = new Label();
        MediaTracker mt = new MediaTracker( observer );
        mt.addImage( maskImage, 0 );
        try {
			// Blocks until the mask has loaded, so the width and height read next are real sizes;
			// a load failure is printed and construction goes on.
			mt.waitForID( 0 );
		} catch (Exception e) {
			e.printStackTrace();
		}

        width = maskImage.getWidth( observer );
        height = maskImage.getHeight( observer );

        switch( id ) {
	    case 0:
			if ( ( width > 0 ) && ( height > 0 ) ) {
				pixels = new int[ width * height ];
				PixelGrabber pg = new PixelGrabber( maskImage, 0, 0, width, height, pixels, 0, width );
				try {
					pg.grabPixels();
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
        }

        tintRgb = tintColor.getRGB();
    }


    /**
     * tint pixels whose mask pixel differs from the tint color
     */
    public int filterRGB(int x, int y, int rgb) {
    	int id = mode;
    	switch (id) {
    	case 0:
    		if ( pixels != null ) {
    			if (   x < width )
    				if ( y < height ) {
    					// Row-major lookup. The XOR uses only the low 24 bits of the tint, so
    					// alpha is kept: a white tint turns 0xFF102030 into 0xFFEFDFCF.
    					pixel = pixels[y * width + x];
    					switch (id) {
    					case 0:
    						if ( pixel != tintRgb )
    							rgb ^= tintRgb & 0xFFFFFF;
    					}
    				};
    		}
    		break;
    	default:
    		if ( pixels != null )
    			return x;
    	}

		return rgb;
    }
}
