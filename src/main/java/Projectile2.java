/*
 * Passes all three arguments straight to Projectile's constructor and adds nothing of its own.
 */
import greenfoot.Actor;

/**
 * Player 2's shot at Player 1; it flies and hits as Projectile does.
 */
public class Projectile2 extends Projectile
{
    Projectile2(int pDirection, Actor pShooter, Actor pTarget)
    {
      super(pDirection, pShooter, pTarget);
    }
}
