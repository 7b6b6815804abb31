/*
 * Health bar that leben redraws from red.png on every call.
 */
import greenfoot.Actor;
import greenfoot.GreenfootImage;

public class Lebensanzeige extends Actor
{
    /**
     * The bar is 200 px wide at full health and 200 * pLeben / pMaxLeben px below it. At 0 or
     * below it keeps the image it last had.
     */
    public void leben(int pLeben, int pMaxLeben)
    {
      if(pLeben > 0)
      {
        // Reloading the file first keeps successive scales from compounding on an already shrunk
        // image.
        setImage("red.png");
        GreenfootImage image = getImage();
        image.scale((int) (200 * ((double) pLeben / pMaxLeben)),20);
        setImage(image);
      }
    }
}
