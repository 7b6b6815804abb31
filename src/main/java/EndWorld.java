/*
 * Shows the winner's name at the centre of a blank 600 by 400 world.
 */
import greenfoot.World;

public class EndWorld extends World
{
    public EndWorld(String winner)
    {
        super(600,400,1);
        showText(winner + " wins!",300,200);
    }
}
