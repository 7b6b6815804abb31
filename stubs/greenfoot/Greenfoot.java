// Stand-in for the Greenfoot engine's Greenfoot class: only the members this project calls, and
// a window to play in.
package greenfoot;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Greenfoot
{
    /** Not in Greenfoot: the names of the keys held now. The window's key listener and tests change it. */
    public static final Set<String> keysDown = new HashSet<>();

    private static World world;

    public static boolean isKeyDown(String keyName)
    {
        return keysDown.contains(keyName);
    }

    /** The act cycle under way finishes on the old world; the next one runs the new world. */
    public static void setWorld(World newWorld)
    {
        world = newWorld;
    }

    /** Not in Greenfoot: the current world. */
    public static World getWorld()
    {
        return world;
    }

    /** Not in Greenfoot: one act cycle, the world's act() and then each actor's still in it, in the order added. */
    public static void actCycle()
    {
        World current = world;
        current.act();
        for (Actor a : new ArrayList<>(current.actors)) {
            if (a.world == current) a.act();
        }
    }

    /** Opens a window the size of the world and runs about 60 act cycles a second. */
    public static void start()
    {
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g)
            {
                world.paint((Graphics2D) g);
            }
        };
        panel.setPreferredSize(new Dimension(world.width, world.height));
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e)
            {
                // Key names are AWT's key text lower-cased, which matches Greenfoot's names for
                // letters, arrows and space.
                keysDown.add(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase());
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                keysDown.remove(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase());
            }
        });
        frame.pack();
        frame.setVisible(true);
        // Runs at once on a fixed 16 ms timer, where Greenfoot waits for Run and paces by its
        // speed slider.
        new Timer(16, e -> {
            actCycle();
            panel.repaint();
        }).start();
    }
}
