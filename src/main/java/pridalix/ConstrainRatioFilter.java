/*
 * Crops an image so its width-to-height ratio falls within minRatio to maxRatio, cutting only
 * along the axis that is out of range. getBounds works out the crop rectangle from the image size
 * and the weights, which the vars map can override per call. filter turns that rectangle into a
 * subimage, and getModifiedSize reports its size, so both agree for the same inputs.
 */
package pridalix;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Map;

import se.datadosen.jalbum.JAFilter;
import se.datadosen.jalbum.ModifiesSize;

/**
 * Filter which crops images to a specified ratio. Weights are applied to determine what part of the image should be kept while cropping.
 */
public class ConstrainRatioFilter implements JAFilter, ModifiesSize {

    /**
     * Share of the surplus width cut away before the kept region; 0.5 splits the cut evenly
     * between left and right.
     */
    private double xWeight = 0.5; // 0.0 = crop to left, 1.0=crop to right
    /**
     * Same rule for surplus height: 0.2 cuts a fifth of the surplus from the top and the rest from
     * the bottom.
     */
    private double yWeight = 0.2f; // 0.0 = crop to top, 1.0=crop to bottom
    private double minRatio = 0.5; // 1x2
    private double maxRatio = 2;   // 2x1

    public ConstrainRatioFilter() {
    }

    public ConstrainRatioFilter(double minRatio, double maxRatio) {
        setMinRatio(minRatio);
        setMaxRatio(maxRatio);
    }

    public double getXWeight() {
        return xWeight;
    }

    public double getMinRatio() {
        return minRatio;
    }

    public double getMaxRatio() {
        return maxRatio;
    }

    public void setMinRatio(double minRatio) {
        this.minRatio = minRatio;
    }

    public void setMaxRatio(double maxRatio) {
        this.maxRatio = maxRatio;
    }

    public void setXWeight(double xWeight) {
        this.xWeight = xWeight;
    }

    public double getYWeight() {
        return yWeight;
    }

    public void setYWeight(double yWeight) {
        this.yWeight = yWeight;
    }

    @Override
    public String getName() {
        return "Constrain ratio filter";
    }

    @Override
    public String getDescription() {
        return "Constrains the aspect ratio of images to be within the specificd min- and max ratios";
    }

    @Override
    public BufferedImage filter(BufferedImage bi, Map vars) {
        return doFilter(bi, vars);
    }

    private BufferedImage doFilter(BufferedImage bi, Map vars) {
        Dimension sDim = new Dimension(bi.getWidth(), bi.getHeight());
        Rectangle bounds = getBounds(sDim, vars);

        // An unchanged rectangle returns the same image object; otherwise getSubimage shares the
        // source's raster instead of copying pixels.
        if (bounds.x == 0 && bounds.y == 0 && bounds.width == bi.getWidth() && bounds.height == bi.getHeight()) {
            return bi; // No change
        } else {
            return bi.getSubimage(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    private Rectangle getBounds(Dimension sDim, Map vars) {
        double hw=xWeight;
        if (vars.containsKey("xWeight")) {
            Object xWeight=vars.get("xWeight");
            // A vars value must be a Double or a String and passes through float precision; a bad
            // string or any other type throws.
            hw=xWeight instanceof Double ? ((Double) xWeight).floatValue() : Float.parseFloat((String)xWeight);
        }
        double vw=yWeight;
        if (vars.containsKey("yWeight")) {
            Object yWeight=vars.get("yWeight");
            vw=yWeight instanceof Double ? ((Double) yWeight).floatValue() : Float.parseFloat((String)yWeight);
        }
        double sAspekt = sDim.width / (double) sDim.height;
        // Clamps the source ratio into the allowed range; a ratio already inside it leaves dAspekt
        // equal, so nothing is cropped.
        double dAspekt = Math.min(maxRatio, Math.max(minRatio, sAspekt));

        if (sAspekt > dAspekt) {
            // Source wider than destination ratio, constrain horizontally
            int newWidth = (int) (dAspekt * sDim.height);
            // Example: 4000x1000 gives sAspekt 4, dAspekt 2, newWidth 2000, x = 2000 * 0.5 = 1000.
            return new Rectangle((int) ((sDim.width - newWidth) * hw), 0, newWidth, sDim.height);
        } else if (sAspekt < dAspekt) {
            // Source narrower than destination ratio, constrain vertically
            int newHeight = (int) (sDim.width / dAspekt);
            // Example: 1000x3000 gives dAspekt 0.5, newHeight 2000, y = 1000 * 0.2 = 200.
            return new Rectangle(0, (int) ((sDim.height - newHeight) * vw), sDim.width, newHeight);
        } else {
            return new Rectangle(0, 0, sDim.width, sDim.height);
        }
    }

    @Override
    public Dimension getModifiedSize(Dimension originalSize, Map vars) {
        return getBounds(originalSize, vars).getSize();
    }
}
