/*
 * Shot that moves 10 px per act and removes itself on touching its target or a world edge.
 */
import greenfoot.Actor;

public class Projectile extends Actor
{
    int direction;
    Actor target;
    
    boolean hit = false;
    
    /**
     * pDirection 1 flies right, -1 left. Only pTarget is checked for a hit, since the shot starts
     * inside the shooter's image.
     */
    Projectile(int pDirection, Actor pShooter, Actor pTarget)
    {
      direction = pDirection;
      target = pTarget;
    }
    
    public void act()
    {
      move(direction * 10);
      // hit stays set after removal, telling a strike apart from leaving at an edge.
      hit = intersects(target);
      if(hit || isAtEdge())
      {
        getWorld().removeObject(this);
      }
    }
}
