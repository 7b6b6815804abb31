// Stand-in for the Greenfoot engine's GreenfootImage: only the members this project calls.
package greenfoot;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class GreenfootImage
{
    /** Each file is read once; scale and mirrorHorizontally replace image, so the loaded one is never changed. */
    private static final Map<String, BufferedImage> loaded = new HashMap<>();

    BufferedImage image;

    /** Loads images/file from the classpath. */
    public GreenfootImage(String file)
    {
        image = loaded.computeIfAbsent(file, GreenfootImage::read);
    }

    private static BufferedImage read(String file)
    {
        // Only images/ on the classpath is searched, while Greenfoot also accepts a file path or
        // URL.
        try (InputStream in = GreenfootImage.class.getResourceAsStream("/images/" + file)) {
            BufferedImage read = in == null ? null : ImageIO.read(in);
            if (read != null) return read;
        } catch (IOException e) {
            // reported below, as a missing file is
        }
        throw new IllegalArgumentException("Could not load image: " + file);
    }

    public void scale(int width, int height)
    {
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        image = scaled;
    }

    public void mirrorHorizontally()
    {
        BufferedImage mirrored = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = mirrored.createGraphics();
        g.drawImage(image, getWidth(), 0, -getWidth(), getHeight(), null);
        g.dispose();
        image = mirrored;
    }

    public int getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        return image.getHeight();
    }
}
