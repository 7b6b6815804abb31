// Stand-in for the Greenfoot engine's World: only the members this project calls, and what the
// window paints.
package greenfoot;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class World
{
    final int width, height;
    final List<Actor> actors = new ArrayList<>();
    List<Class<?>> paintOrder = new ArrayList<>();
    final Map<Point, String> texts = new LinkedHashMap<>();

    public World(int worldWidth, int worldHeight, int cellSize)
    {
        // cellSize is ignored, so coordinates are pixels, while Greenfoot scales by the cell size.
        width = worldWidth;
        height = worldHeight;
    }

    public void act()
    {
    }

    public void addObject(Actor object, int x, int y)
    {
        object.world = this;
        object.setLocation(x, y);
        actors.add(object);
    }

    public void removeObject(Actor object)
    {
        actors.remove(object);
        object.world = null;
    }

    /** The first class listed is drawn on top; classes not listed are drawn beneath them all. */
    public void setPaintOrder(Class<?>... classes)
    {
        paintOrder = Arrays.asList(classes);
    }

    /** One text a spot: the next text at the same spot replaces it. */
    public void showText(String text, int x, int y)
    {
        // A null text is stored and breaks painting, while Greenfoot takes null as removing the
        // text there.
        texts.put(new Point(x, y), text);
    }

    /** An actor's own class is looked up before its superclasses. */
    private int paintRank(Actor actor)
    {
        for (Class<?> c = actor.getClass(); c != null; c = c.getSuperclass()) {
            int rank = paintOrder.indexOf(c);
            if (rank >= 0) return rank;
        }
        return paintOrder.size();
    }

    void paint(Graphics2D g)
    {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        List<Actor> sorted = new ArrayList<>(actors);
        sorted.sort(Comparator.comparingInt(this::paintRank).reversed());
        for (Actor a : sorted) {
            if (a.image != null) g.drawImage(a.image.image, a.x - a.image.getWidth() / 2, a.y - a.image.getHeight() / 2, null);
        }
        g.setColor(Color.BLACK);
        texts.forEach((p, text) -> g.drawString(text, p.x - g.getFontMetrics().stringWidth(text) / 2, p.y));
    }
}
