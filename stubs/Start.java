// The start: does what Greenfoot does when a person creates the world.
// java -cp target/classes Start [Player 1's character] [Player 2's character], 1 Ren, 2 Tetsu, 3 Hinata
import greenfoot.Greenfoot;

public class Start
{
    public static void main(String[] args)
    {
        // Missing arguments default to 1 and 2.
        int charakterP1 = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        int charakterP2 = args.length > 1 ? Integer.parseInt(args[1]) : 2;
        Greenfoot.setWorld(new MyWorld(charakterP1, charakterP2));
        Greenfoot.start();
    }
}
