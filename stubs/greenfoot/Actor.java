// Stand-in for the Greenfoot engine's Actor: only the members this project calls.
package greenfoot;

public abstract class Actor
{
    World world;
    /**
     * Null until setImage, while Greenfoot gives a new actor a default image; intersects treats
     * null as no contact.
     */
    GreenfootImage image;
    int x, y, rotation;

    public void act()
    {
    }

    public void setImage(String filename)
    {
        setImage(new GreenfootImage(filename));
    }

    public void setImage(GreenfootImage image)
    {
        this.image = image;
    }

    public GreenfootImage getImage()
    {
        return image;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    /** Kept inside the world's bounds. */
    public void setLocation(int x, int y)
    {
        this.x = Math.max(0, Math.min(world.width - 1, x));
        this.y = Math.max(0, Math.min(world.height - 1, y));
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    public void move(int distance)
    {
        double angle = Math.toRadians(rotation);
        setLocation(x + (int) Math.round(distance * Math.cos(angle)), y + (int) Math.round(distance * Math.sin(angle)));
    }

    public World getWorld()
    {
        return world;
    }

    /** Whether the two images, centred on their locations, overlap. */
    protected boolean intersects(Actor other)
    {
        // Rotation is ignored here, unlike Greenfoot.
        return image != null && other.image != null
            && Math.abs(x - other.x) * 2 < image.getWidth() + other.image.getWidth()
            && Math.abs(y - other.y) * 2 < image.getHeight() + other.image.getHeight();
    }

    public boolean isAtEdge()
    {
        return x <= 0 || y <= 0 || x >= world.width - 1 || y >= world.height - 1;
    }
}
