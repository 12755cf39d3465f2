/*
 * Tests the ratio filter on images whose pixels hold their own coordinates, so the first pixel of
 * a crop shows where the crop began. Each crop case also checks that getModifiedSize predicts the
 * size the filter actually produced. The cases cover an image too wide, one too tall, one inside
 * the range, and crop weights given through vars.
 */
package pridalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConstrainRatioFilterTest {

    private final ConstrainRatioFilter filter = new ConstrainRatioFilter();
    private final Map<String, Object> vars = new HashMap<>();

    /**
     * Each pixel holds its own x and y, so a crop's first pixel tells where it began.
     */
    private static BufferedImage image(int width, int height) {
        BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // x is shifted 12 bits above y, e.g. pixel (100, 40) holds 100 << 12 | 40 =
                // 409640, so coordinates stay distinct while y is below 4096.
                bi.setRGB(x, y, x << 12 | y);
            }
        }
        return bi;
    }

    private void assertCrop(BufferedImage src, int x, int y, int width, int height) {
        BufferedImage out = filter.filter(src, vars);
        assertEquals(new Dimension(width, height), new Dimension(out.getWidth(), out.getHeight()));
        assertEquals(src.getRGB(x, y), out.getRGB(0, 0));
        assertEquals(new Dimension(width, height),
                filter.getModifiedSize(new Dimension(src.getWidth(), src.getHeight()), vars));
    }

    @Test
    void tooWideIsCroppedAcrossAtXWeight() {
        // 400x100 is cut to 200x100 starting at x = 100, halfway across the 200 columns left over.
        assertCrop(image(400, 100), 100, 0, 200, 100);
    }

    @Test
    void tooTallIsCroppedDownAtYWeight() {
        // 100x400 is cut to 100x200 starting at y = 40, a fifth of the way down the 200 rows left
        // over.
        assertCrop(image(100, 400), 0, 40, 100, 200);
    }

    @Test
    void imageInsideTheRangeIsReturnedAsItIs() {
        BufferedImage src = image(150, 100);
        // assertSame shows that an image already inside the ratio range is returned as the same
        // object, not copied.
        assertSame(src, filter.filter(src, vars));
        assertEquals(new Dimension(150, 100), filter.getModifiedSize(new Dimension(150, 100), vars));
    }

    @Test
    void weightsInVarsOverrideTheFilters() {
        // A Double weight of 0 moves the crop to the left edge.
        vars.put("xWeight", 0.0);
        assertCrop(image(400, 100), 0, 0, 200, 100);
        // A String weight is accepted too; "1" puts the crop at the bottom, y = 200, all of the
        // spare rows. The xWeight set above stays in vars but leaves this width alone.
        vars.put("yWeight", "1");
        assertCrop(image(100, 400), 0, 200, 100, 200);
    }
}
