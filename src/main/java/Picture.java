import greenfoot.Actor;
import greenfoot.GreenfootImage;

public class Picture extends Actor
{
    int pictureNumber;
    
    Picture(int pNumber)
    {
      pictureNumber = pNumber;
    }
    
    
    
    /**
     * Act - do whatever the Picture wants to do. This method is called whenever
     * the 'Act' or 'Run' button gets pressed in the environment.
     */
    public void act()
    {
      // The image is reloaded and rescaled on every act. Number 5 sets nothing, so
      // MyWorld.shakra() controls that image.
      if(pictureNumber == 1)
      {
        setImage("HealthbarLeft.png");
        GreenfootImage image = getImage();
        image.scale(230,53); 
        setImage(image);
      } 
      if(pictureNumber == 2)
      {
        setImage("HealthbarRight.png");
        GreenfootImage image = getImage();
        image.scale(230,53); 
        setImage(image);
      }
      
      // Numbers 3 and 4 use the same file at two sizes. Numbers outside 1 to 5 keep the image they
      // have.
      if(pictureNumber == 3)
      {
        setImage("press.png");
        GreenfootImage image = getImage();
        image.scale(400,133); 
        setImage(image);
      }
      
      if(pictureNumber == 4)
      {
        setImage("press.png");
        GreenfootImage image = getImage();
        image.scale(200,67); 
        setImage(image);
      }
      
      if(pictureNumber == 5)
      {
        
      }
    }
    
}
