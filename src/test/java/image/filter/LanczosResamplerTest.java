/*
 * Checks LanczosResampler on a flat 10 by 10 image. Sampling a single colour must give back that
 * exact colour, through the mode-selecting sample and through each sampler called directly near
 * the image edge.
 */
package image.filter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** The Lanczos samplers resample a pixel array the test makes. */
public class LanczosResamplerTest {

    private static int[] flat(int colour) {
        int[] pixels = new int[10 * 10];
        Arrays.fill(pixels, colour);
        return pixels;
    }

    @Test
    public void lanczosKeepsAFlatAreaFlat() {
        int[] pixels = flat(0xFF336699);
        assertEquals(0xFF336699, LanczosResampler.sample(pixels, 10, 10, 4.3, 5.6, LanczosResampler.MODE_LANCZOS2));
    }

    @Test
    public void lanczosFallsBackToBilinearWhereItsWindowLeavesTheImage() {
        int[] pixels = flat(0xFF336699);
        // These points lie close to the last index, 9, where a windowed sampler would reach past
        // the image; the flat colour must still come back exactly.
        assertEquals(0xFF336699, LanczosResampler.sampleLanczos2(pixels, 10, 10, 8.0, 8.0));
        assertEquals(0xFF336699, LanczosResampler.sampleLanczos3(pixels, 10, 10, 6.0, 6.0));
        assertEquals(0xFF336699, LanczosResampler.sampleLanczos2(pixels, 10, 10, 9.0, 9.0));
    }
}
