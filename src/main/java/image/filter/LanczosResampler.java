/*
 * Resamples a packed-RGB int image at fractional coordinates and returns an opaque 0xffRRGGBB
 * pixel. A static initializer fills four tables of separable windowed-sinc weights, each holding
 * 2500 kernels for a 50 by 50 grid of fractional offsets, and normalizes each kernel to sum to
 * one. sample dispatches on a mode constant to one sampler. Each Lanczos sampler picks the kernel
 * for the point's fractional part, sums the weighted neighbourhood per channel and clamps the
 * result to 0..255. It falls back to sampleBilinear when its window would leave the image.
 */
package image.filter;

public class LanczosResampler
{
    static final int MODE_NEAREST  = 0;
    static final int MODE_BILINEAR = 1;
    static final int MODE_LANCZOS2 = 2;
    static final int MODE_LANCZOS3 = 3;
    static final int MODE_LANCZOS4 = 4;

    static final int defaultMode   = MODE_LANCZOS2;

    // precomputed kernels, indexed by (fractional y / 0.02) * 50 + (fractional x / 0.02)
    private static float[][] kernels2  = new float[2500][4];
    /**
     * Each row holds a 16 by 16 weight grid stored row-major, with pixel row l and column m at
     * l*16+m; kernels8, kernels4 and kernels2 store 8x8, 4x4 and 2x2 grids the same way.
     */
    private static float[][] kernels4  = new float[2500][16];
    private static float[][] kernels8  = new float[2500][64];
    private static float[][] kernels16 = new float[2500][256];

    /**
     * Rows come from y bin k and columns from x bin i, each sampled at its bin centre, offset +
     * bin*0.02 + 0.01. The fraction therefore runs from 0.01 to 0.99, so no tap distance is ever
     * zero and no sin(t)/t term divides by zero.
     */
    static
    {
        int i,j,k,l,m;
        double[] kr = new double[16];
        double[] kc = new double[16];
        double delta = 0;
        double x,kri,kci;
        double nrm = 0;

        // mode 4 lanczos
        for (k=0; k < 50; k++)
        {
            delta = 0;
            x=0;

            // The integer offset keeps delta positive, so the (int) casts below act as floor; for
            // example, k=12 gives delta=8.25, floor 8 and fraction 0.25.
            delta = 8 + (k * 0.02) + 0.01;

            i=0;
            while(i < 50)
            {
                x = 8 + (i * 0.02) + 0.01;

                for (j=0; j<8; j++)
                {
                    // For x=8.25, (int)(x+j-7) is j+1, so the left taps get distances from 7.25
                    // down to 0.25 for pixels floor-7 through floor. Each weight is
                    // sinc(d)*sinc(d/8).
                    kci = (x - (int)(x+j-7)) * Math.PI;
                    kc[j]   = Math.sin(kci)/kci * Math.sin(kci/8)/(kci/8);
                }
                for (j=0; j<8; j++)
                {
                    // (int)(x+j+1) is 9+j, giving distances from 0.75 up to 7.75 for pixels
                    // floor+1 through floor+8. That makes 16 taps in all, matching the 16-wide
                    // loop in sampleLanczos4.
                    kci = ((int)(x+j+1) - x) * Math.PI;
                    kc[j+8] = Math.sin(kci)/kci * Math.sin(kci/8)/(kci/8);
                }
                // Row weights are built the same way from the y fraction delta.
                for (j=0; j<8; j++)
                {
                    kri = (delta - (int)(delta+j-7)) * Math.PI;
                    kr[j]   = Math.sin(kri)/kri * Math.sin(kri/8)/(kri/8);
                }
                for (j=0; j<8; j++)
                {
                    kri = ((int)(j+delta+1) - delta) * Math.PI;
                    kr[j+8] = Math.sin(kri)/kri * Math.sin(kri/8)/(kri/8);
                }
                nrm = 0;
                for (l=0; l<16; l++)
                {
                    for (m=0; m<16; m++)
                    {
                        // The assignment stores the float weight and adds it to nrm in one step;
                        // taking the product of a row weight and a column weight makes the 2-D
                        // kernel separable.
                        nrm += kernels16[k*50 + i][l*16 + m] = (float) (kr[l] * kc[m]);
                    }
                }
                for (l=0; l<16; l++)
                {
                    for (m=0; m<16; m++)
                    {
                        // Dividing by the sum makes the 256 weights add up to one, so a uniform
                        // area keeps its value after sampling even though the window is truncated.
                        kernels16[k*50 + i][l*16 + m] /= nrm;
                    }
                }
                i++;
            }
        }

        // mode 3 lanczos
        for (k=0; k < 50; k++)
        {
            delta = 0;
            kc = new double[8];
            kr = new double[8];
            // Offset 16 plays the same floor-keeping role. With window divisor 4 and 4+4 taps,
            // this loop builds 8x8 kernels for pixels floor-3 through floor+4.
            delta = 16 + (k * 0.02) + 0.01;
            x=0;
            for (i=0; i < 50; i++)
            {
                x = 16 + (i * 0.02) + 0.01;
                for (j=0; j<4; j++)
                {
                    kci = (x - (int)(x+j-3)) * Math.PI;
                    kc[j]   = Math.sin(kci)/kci * Math.sin(kci/4)/(kci/4);
                }
                for (j=0; j<4; j++)
                {
                    kci = ((int)(x+j+1) - x) * Math.PI;
                    kc[j+4] = Math.sin(kci)/kci * Math.sin(kci/4)/(kci/4);
                }
                for (j=0; j<4; j++)
                {
                    kri = (delta - (int)(delta+j-3)) * Math.PI;
                    kr[j]   = Math.sin(kri)/kri * Math.sin(kri/4)/(kri/4);
                }
                for (j=0; j<4; j++)
                {
                    kri = ((int)(j+delta+1) - delta) * Math.PI;
                    kr[j+4] = Math.sin(kri)/kri * Math.sin(kri/4)/(kri/4);
                }
                nrm = 0;
                for (l=0; l < 8; l++)
                {
                    for (m=0; m<8; m++)
                    {
                        nrm += kernels8[k*50 + i][l*8 + m] = (float) (kr[l] * kc[m]);
                    }
                }
                for (l=0; l<8; l++)
                {
                    for (m=0; m<8; m++)
                    {
                        kernels8[k*50 + i][l*8 + m] /= nrm;
                    }
                }
            }
        }

        // mode 2 lanczos
        for (k=0; k < 50; k++)
        {
            delta = 0;
            kc = new double[4];
            kr = new double[4];
            // Window divisor 2 with 2+2 taps gives the 4x4 kernels for pixels floor-1 through
            // floor+2, which sampleLanczos2 reads.
            delta = 16 + (k * 0.02) + 0.01;
            x=0;
            for (i=0; i < 50; i++)
            {
                x = 16 + (i * 0.02) + 0.01;
                for (j=0; j<2; j++)
                {
                    kci = (x - (int)(x+j-1)) * Math.PI;
                    kc[j]   = Math.sin(kci)/kci * Math.sin(kci/2)/(kci/2);
                }
                for (j=0; j<2; j++)
                {
                    kci = ((int)(x+j+1) - x) * Math.PI;
                    kc[j+2] = Math.sin(kci)/kci * Math.sin(kci/2)/(kci/2);
                }
                for (j=0; j<2; j++)
                {
                    kri = (delta - (int)(delta+j-1)) * Math.PI;
                    kr[j]   = Math.sin(kri)/kri * Math.sin(kri/2)/(kri/2);
                }
                for (j=0; j<2; j++)
                {
                    kri = ((int)(j+delta+1) - delta) * Math.PI;
                    kr[j+2] = Math.sin(kri)/kri * Math.sin(kri/2)/(kri/2);
                }
                nrm = 0;
                for (l=0; l<4; l++)
                {
                    for (m=0; m<4; m++)
                    {
                        nrm += kernels4[k*50 + i][l*4 + m] = (float) (kr[l] * kc[m]);
                    }
                }
                for (l=0; l<4; l++)
                {
                    for (m=0; m<4; m++)
                    {
                        kernels4[k*50 + i][l*4 + m] /= nrm;
                    }
                }
            }
        }

        // lanczos 1 kernels
        for (k=0; k < 50; k++)
        {
            delta = 0;
            kc = new double[2];
            kr = new double[2];
            delta = 16 + (k * 0.02) + 0.01;
            x=0;
            for (i=0; i < 50; i++)
            {
                x = 16 + (i * 0.02) + 0.01;
                kci = (x - (int) (x))*Math.PI;
                // Here each weight is sinc(d) squared, applied to only the two pixels floor and
                // floor+1, at distances frac and 1-frac.
                kc[0] = Math.sin(kci)/kci*Math.sin(kci)/kci;
                kci = ((int) (x+1) - x)*Math.PI;
                kc[1] = Math.sin(kci)/kci*Math.sin(kci)/kci;

                kri = (delta - (int) (delta))*Math.PI;
                kr[0] = Math.sin(kri)/kri*Math.sin(kri)/kri;
                kri = ((int) (delta+1) - delta)*Math.PI;
                kr[1] = Math.sin(kri)/kri*Math.sin(kri)/kri;
                nrm = 0;
                for (l=0; l<2; l++)
                {
                    for (m=0; m<2; m++)
                    {
                        nrm += kernels2[k*50 + i][l*2 + m] = (float) (kr[l] * kc[m]);
                    }
                }
                for (l=0; l<2; l++)
                {
                    for (m=0; m<2; m++)
                    {
                        kernels2[k*50 + i][l*2 + m] /= nrm;
                    }
                }
            }
        }
    }

    static public int sample(int[] pixels, int width, int height, double x, double y, int mode)
    {
        // Any mode other than the five constants returns 0, which, unlike every sampler result,
        // has an alpha of zero.
        switch(mode)
        {
            case MODE_NEAREST:
                return sampleNearest(pixels, width, height, x, y);
            case MODE_BILINEAR:
                return sampleBilinear(pixels, width, height, x, y);
            // MODE_LANCZOS2 reads the 4x4 table, MODE_LANCZOS3 the 8x8 table and MODE_LANCZOS4 the
            // 16x16 table.
            case MODE_LANCZOS2:
                return sampleLanczos2(pixels, width, height, x, y);
            case MODE_LANCZOS3:
                return sampleLanczos3(pixels, width, height, x, y);
            case MODE_LANCZOS4:
                return sampleLanczos4(pixels, width, height, x, y);
            default:
                return 0;
        }
    }

    static public int sampleNearest(int[] pixels, int width, int height, double x, double y)
    {
        int r=0, g=0, b=0;
        try
        {
            // Adding .5 before truncating rounds non-negative coordinates to the nearest pixel;
            // for example, x=2.6, y=1.4 reads row 1, column 3.
            return pixels[((int) (y + .5)) * width + ((int) (x + .5))];
        }
        catch (Exception e)
        {
            // Any exception, such as an out-of-range index, returns opaque black because r, g and
            // b are still zero.
            return 0xff000000 | (r << 16) + (g << 8) + b;
        }
    }

    static public int sampleBilinear(int[] pixels, int width, int height, double x, double y)
    {
        int r=0, g=0, b=0;
        try
        {
            int x0 = (int) x;
            int y0 = (int) y;
            // Clamping the neighbour to the last column or row keeps reads inside the array on the
            // right and bottom edges, where the pair collapses to a single pixel.
            int x1 = Math.min(x0 + 1, width - 1);
            int y1 = Math.min(y0 + 1, height - 1);
            int p00 = pixels[y0 * width + x0];
            int p10 = pixels[y0 * width + x1];
            int p01 = pixels[y1 * width + x0];
            int p11 = pixels[y1 * width + x1];
            double dX = x - (double) x0;
            double dY = y - (double) y0;
            int r00 = ((p00 & 0xff0000) >> 16);
            int g00 = ((p00 & 0xff00) >> 8);
            int b00 = ((p00 & 0xff));
            int r10 = ((p10 & 0xff0000) >> 16);
            int g10 = ((p10 & 0xff00) >> 8);
            int b10 = ((p10 & 0xff));
            int r01 = ((p01 & 0xff0000) >> 16);
            int g01 = ((p01 & 0xff00) >> 8);
            int b01 = ((p01 & 0xff));
            int r11 = ((p11 & 0xff0000) >> 16);
            int g11 = ((p11 & 0xff00) >> 8);
            int b11 = ((p11 & 0xff));
            // This is bilinear interpolation in expanded form. With r00=0, r10=100, r01=0,
            // r11=100, dX=0.25 and dY=0.5, the terms give 25+0+0+0 = 25. The cast truncates rather
            // than rounds.
            r = (int) ((r10 - r00) * dX + (r01 - r00) * dY + (r11 + r00 - r10 - r01) * dX * dY + r00);
            g = (int) ((g10 - g00) * dX + (g01 - g00) * dY + (g11 + g00 - g10 - g01) * dX * dY + g00);
            b = (int) ((b10 - b00) * dX + (b01 - b00) * dY + (b11 + b00 - b10 - b01) * dX * dY + b00);
        }
        catch (Exception e)
        {
        }
        // Because + binds tighter than |, the shifted channels are summed first and then OR-ed
        // with the alpha byte. If an index threw, r, g and b are still zero here.
        return 0xff000000 | (r << 16) + (g << 8) + b;
    }

    static public int sampleLanczos4(int[] pixels, int width, int height, double x, double y)
    {
        // The window spans floor-7 through floor+8, so x must be at least 7 and below width-8 for
        // it to stay inside, and the same holds for y; outside that band the bilinear result is
        // used.
        if (x<7 || x>=(width-8) || y<7 || y>=(height-8))
            return sampleBilinear(pixels, width, height, x, y);

        double r = 0;
        double g = 0;
        double b = 0;

        // For y=20.25 and x=30.13, the fractions fall in bins 12 and 6, giving kernel row 606. Any
        // fraction from 0 to just under 0.02 maps to bin 0.
        float[] ker = kernels16[(int)((y-((int) y))/0.02)*50 + (int)((x-((int) x))/0.02)];

        double br,bg,bb;

        int tmp = 0;
        // (int)(y-7) equals floor(y)-7 because the guard keeps y-7 non-negative; tmp walks the
        // kernel in the same row-major order it was built in.
        for (int i = (int)(y-7); i<((int)(y-7))+16; i++) {
            for (int j = (int)(x-7); j<((int)(x-7))+16; j++) {
                r += (((pixels[i * width + j] & 0xff0000) >> 16) * ker[tmp]);
                g += (((pixels[i * width + j] & 0xff00) >> 8) * ker[tmp]);
                b += ((pixels[i * width + j] & 0xff) * ker[tmp]);
                tmp++;
            }
        }
        // Negative lobes can push a sum below 0 or above 255, so each channel is clamped and then
        // rounded by adding .5. The 0.1 floor still rounds down to 0.
        br = Math.max(r, 0.1);
        bg = Math.max(g, 0.1);
        bb = Math.max(b, 0.1);

        return 0xff000000 | ((int)(Math.min(br, 255.0) + .5) << 16) + ((int)(Math.min(bg, 255.0) + .5) << 8) + (int)(Math.min(bb, 255.0) + .5);
    }
    static public int sampleLanczos3(int[] pixels, int width, int height, double x, double y)
    {
        // The 8-tap window covers floor-3 through floor+4, which gives the bounds 3 and width-4.
        if (x<3 || x>=(width-4) || y<3 || y>=(height-4))
            return sampleBilinear(pixels, width, height, x, y);
        double r = 0;
        double g = 0;
        double b = 0;

        // Bin lookup into the 8x8 table works the same way as in sampleLanczos4.
        float[] ker = kernels8[(int)((y-((int) y))/0.02)*50 + (int)((x-((int) x))/0.02)];
        double br,bg,bb;

        int tmp = 0;
        for (int i = (int)(y-3); i<((int)(y-3))+8; i++) {
            for (int j = (int)(x-3); j<((int)(x-3))+8; j++) {
                r += (((pixels[i * width + j] & 0xff0000) >> 16) * ker[tmp]);
                g += (((pixels[i * width + j] & 0xff00) >> 8) * ker[tmp]);
                b += ((pixels[i * width + j] & 0xff) * ker[tmp]);
                tmp++;
            }
        }
        br = Math.max(r, 0.1);
        bg = Math.max(g, 0.1);
        bb = Math.max(b, 0.1);

        return 0xff000000 | ((int)(Math.min(br, 255.0) + .5) << 16) + ((int)(Math.min(bg, 255.0) + .5) << 8) + (int)(Math.min(bb, 255.0) + .5);
    }

    static public int sampleLanczos2(int[] pixels, int width, int height, double x, double y)
    {
        // The 4-tap window covers floor-1 through floor+2, so x needs 1 <= x < width-2, and
        // likewise for y.
        if (x<1 || x>=(width-2) || y<1 || y>=(height-2))
            return sampleBilinear(pixels, width, height, x, y);
        double r = 0;
        double g = 0;
        double b = 0;

        // Bin lookup into the 4x4 table.
        float[] ker = kernels4[(int)((y-((int) y))/0.02)*50 + (int)((x-((int) x))/0.02)];
        double br,bg,bb;

        int tmp = 0;
        for (int i = (int)(y-1); i<((int)(y-1))+4; i++) {
            for (int j = (int)(x-1); j<((int)(x-1))+4; j++) {
                r += (((pixels[i * width + j] & 0xff0000) >> 16) * ker[tmp]);
                g += (((pixels[i * width + j] & 0xff00) >> 8) * ker[tmp]);
                b += ((pixels[i * width + j] & 0xff) * ker[tmp]);
                tmp++;
            }
        }
        br = Math.max(r, 0.1);
        bg = Math.max(g, 0.1);
        bb = Math.max(b, 0.1);

        return 0xff000000 | ((int)(Math.min(br, 255.0) + .5) << 16) + ((int)(Math.min(bg, 255.0) + .5) << 8) + (int)(Math.min(bb, 255.0) + .5);
    }
    static public int sampleLanczos1(int[] pixels, int width, int height, double x, double y)
    {
        // Only pixels floor and floor+1 are read, so x must be at least 0 and below width-1, and
        // likewise for y.
        if (x<0 || x>=(width-1) || y<0 || y>=(height-1))
            return sampleBilinear(pixels, width, height, x, y);
        double r = 0;
        double g = 0;
        double b = 0;

        // Bin lookup into the 2x2 sinc-squared table.
        float[] ker = kernels2[(int)((y-((int) y))/0.02)*50 + (int)((x-((int) x))/0.02)];
        double br,bg,bb;

        int tmp = 0;
        for (int i = (int)y; i<((int)y)+2; i++) {
            for (int j = (int)x; j<((int)x)+2; j++) {
                r += (((pixels[i * width + j] & 0xff0000) >> 16) * ker[tmp]);
                g += (((pixels[i * width + j] & 0xff00) >> 8) * ker[tmp]);
                b += ((pixels[i * width + j] & 0xff) * ker[tmp]);
                tmp++;
            }
        }
        br = Math.max(r, 0.1);
        bg = Math.max(g, 0.1);
        bb = Math.max(b, 0.1);

        return 0xff000000 | ((int)(Math.min(br, 255.0) + .5) << 16) + ((int)(Math.min(bg, 255.0) + .5) << 8) + (int)(Math.min(bb, 255.0) + .5);
    }
}
