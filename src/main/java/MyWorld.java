/*
 * Runs a two-player fighting round in a 600x400 Greenfoot world, creating both fighters, their
 * health and shakra bars and the per-character attack tables, then resolving combat on every act
 * call. Each act tests six melee cases and the two pending projectiles, subtracts the matching
 * damage from the target's leben field and plays the shared hit reaction. It then redraws the
 * bars, ticks cooldowns and reads the shoot keys. The world keeps no health of its own; it reads
 * and writes fields on Player1 and Player2 directly, and gameEnd switches to an EndWorld once
 * either value falls to zero or below.
 */
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import greenfoot.World;

public class MyWorld extends World
{

    Player1 player1;
    Player2 player2;
    
    int charakterP1;
    int charakterP2;
    
    Lebensanzeige l1;
    Lebensanzeige l2;
    
    Picture p1;
    Picture p2;
    
    /**
     * Reach and damage for player one, filled by charakterP1(). A reach of 0 makes the range tests
     * in act() impossible to pass, since a difference cannot be both below 0 and above -0.
     */
    int attack1Distance;
    int attack2Distance;
    
    int attack1Strength;
    int attack2Strength;
    
    /**
     * Same table for player two, filled by charakterP2().
     */
    int attack1DistanceP2;
    int attack2DistanceP2;
    
    int attack1StrengthP2;
    int attack2StrengthP2;
    
    int var;
    
    Picture s1;
    Picture s2;
    
    /**
     * Image file names for each player's projectile, applied in shootP1 and shootP2.
     */
    String shootAnimation;
    String shootAnimationP2;
    
    /**
     * Only the most recently fired projectile of each player is referenced; shot and shot2 mark
     * that one as still able to deal damage.
     */
    Projectile projectile1;
    Projectile2 projectile2;
    
    boolean shot = false;
    boolean shot2 = false;
    

    public MyWorld(int pCharakterP1, int pCharakterP2){
        // Uses 600 by 400 cells of one pixel each. The character ids must be stored before
        // prepare() runs, because it passes them to the players and to charakterP1 and
        // charakterP2.
        super(600,400,1); 
        charakterP1 = pCharakterP1;
        charakterP2 = pCharakterP2;
        
        prepare();
    }
    
    private void prepare(){
     
      player1 = new Player1(charakterP1);
      addObject(player1, 125, 153);
       
      player2 = new Player2(charakterP2);
      addObject(player2, 429, 152);
      
      l1 = new Lebensanzeige();
      addObject(l1, 150, 40);
      
      l2 = new Lebensanzeige();
      addObject(l2, 450, 40);
      
      p1 = new Picture(1);
      addObject(p1, 150, 50);
      
      p2 = new Picture(2);
      addObject(p2, 450, 50);

      // Number 5 makes Picture.act do nothing, so these bars keep whatever image shakra() scales
      // into them; act() sets their position every call.
      s1 = new Picture(5);
      addObject(s1, 150, 50);
        
      s2 = new Picture(5);
      addObject(s2, 150, 50);
      
      // Fills the reach, damage and projectile tables from the ids stored in the constructor.
      charakterP1();
      charakterP2();
    }
    
    public void act(){
      // A hit needs the attack to fire, the target not blocking, a horizontal gap strictly inside
      // the reach and a vertical gap under 30 pixels. Example with reach 95: attacker at x 125 and
      // target at x 220 give -95, which is not greater than -95, so it misses; at x 219 it lands.
      if(player1.attacke() & !player2.isBlocking && player1.getX() - player2.getX() < attack1Distance && player1.getX() - player2.getX() > -attack1Distance && player1.getY() - player2.getY() < 30 && player1.getY() - player2.getY() > -30)
      {
        player2.leben = player2.leben - attack1Strength;
        // Draws the attacker above the target while the hit shows.
        setPaintOrder(Player1.class, Player2.class);
        // The hit image is loaded, scaled to 250x250 and set again; a target facing left also gets
        // it mirrored so the pose matches its direction.
        if(player2.schautNachRechts) 
        {
          player2.setImage(player2.hitAnimation);
          GreenfootImage image = player2.getImage();
          image.scale(250,250); 
          player2.setImage(image);
        }
          else
          {
            player2.setImage(player2.hitAnimation);
            GreenfootImage image = player2.getImage();
            image.scale(250,250); 
            player2.setImage(image);
            player2.getImage().mirrorHorizontally();
          }
        // Stamps a deadline 250 ms past the current wall-clock time and raises gotHit on the
        // target.
        player2.hitTimer = System.currentTimeMillis() + 250;
        player2.gotHit = true;
      }
      // Mirror of the first check with player two attacking, using the P2 reach and damage.
      if(player2.attacke() & !player1.isBlocking && player1.getX() - player2.getX() < attack1DistanceP2 && player1.getX() - player2.getX() > -attack1DistanceP2 && player1.getY() - player2.getY() < 30 && player1.getY() - player2.getY() > -30)
      {
        player1.leben = player1.leben - attack1StrengthP2;
        setPaintOrder(Player2.class, Player1.class);
        if(player1.schautNachRechts) 
        {
          player1.setImage(player1.hitAnimation);
          GreenfootImage image = player1.getImage();
          image.scale(250,250); 
          player1.setImage(image);
        }
          else
          {
            player1.setImage(player1.hitAnimation);
            GreenfootImage image = player1.getImage();
            image.scale(250,250); 
            player1.setImage(image);
            player1.getImage().mirrorHorizontally();
          }
        player1.hitTimer = System.currentTimeMillis() + 250;
        player1.gotHit = true;
      }
      
      // Second attack: for every character in the tables it has a longer reach and higher damage
      // than the first.
      if(player1.attacke2() & !player2.isBlocking && player1.getX() - player2.getX() < attack2Distance && player1.getX() - player2.getX() > -attack2Distance && player1.getY() - player2.getY() < 30 && player1.getY() - player2.getY() > -30)
      {
        player2.leben = player2.leben - attack2Strength;
        setPaintOrder(Player1.class, Player2.class);
        if(player2.schautNachRechts) 
        {
          player2.setImage(player2.hitAnimation);
          GreenfootImage image = player2.getImage();
          image.scale(250,250); 
          player2.setImage(image);
        }
          else
          {
            player2.setImage(player2.hitAnimation);
            GreenfootImage image = player2.getImage();
            image.scale(250,250); 
            player2.setImage(image);
            player2.getImage().mirrorHorizontally();
          }
        player2.hitTimer = System.currentTimeMillis() + 250;
        player2.gotHit = true;
      }
      if(player2.attacke2() & !player1.isBlocking && player1.getX() - player2.getX() < attack2DistanceP2 && player1.getX() - player2.getX() > -attack2DistanceP2 && player1.getY() - player2.getY() < 30 && player1.getY() - player2.getY() > -30)
      {
        player1.leben = player1.leben - attack2StrengthP2;
        setPaintOrder(Player2.class, Player1.class);
          if(player1.schautNachRechts) 
          {
            player1.setImage(player1.hitAnimation);
            GreenfootImage image = player1.getImage();
            image.scale(250,250); 
            player1.setImage(image);
          }
            else
            {
              player1.setImage(player1.hitAnimation);
              GreenfootImage image = player1.getImage();
              image.scale(250,250); 
              player1.setImage(image);
              player1.getImage().mirrorHorizontally();
            }
        player1.hitTimer = System.currentTimeMillis() + 250;
        player1.gotHit = true;
      }
      
      
      // The dash reuses the second attack's reach and damage but skips the blocking test and
      // clears the target's isBlocking, so it lands through a block.
      if(player1.dashAttack() && player1.getX() - player2.getX() < attack2Distance && player1.getX() - player2.getX() > -attack2Distance && player1.getY() - player2.getY() < 30 && player1.getY() - player2.getY() > -30)
      { 
        player2.isBlocking = false;
        player2.leben = player2.leben - attack2Strength;
        setPaintOrder(Player1.class, Player2.class);
        if(player2.schautNachRechts) 
        {
          player2.setImage(player2.hitAnimation);
          GreenfootImage image = player2.getImage();
          image.scale(250,250); 
          player2.setImage(image);
        }
          else
          {
            player2.setImage(player2.hitAnimation);
            GreenfootImage image = player2.getImage();
            image.scale(250,250); 
            player2.setImage(image);
            player2.getImage().mirrorHorizontally();
          }
        player2.hitTimer = System.currentTimeMillis() + 250;
        player2.gotHit = true;
            
      }
      if(player2.dashAttack() && player1.getX() - player2.getX() < attack2DistanceP2 && player1.getX() - player2.getX() > -attack2DistanceP2 && player1.getY() - player2.getY() < 30 && player1.getY() - player2.getY() > -30)
      { 
        player1.isBlocking = false;
        player1.leben = player1.leben  - attack2StrengthP2;
        setPaintOrder(Player2.class, Player1.class);
        if(player1.schautNachRechts) 
        {
          player1.setImage(player1.hitAnimation);
          GreenfootImage image = player1.getImage();
          image.scale(250,250); 
          player1.setImage(image);
        }
          else
          {
            player1.setImage(player1.hitAnimation);
            GreenfootImage image = player1.getImage();
            image.scale(250,250); 
            player1.setImage(image);
            player1.getImage().mirrorHorizontally();
          }
        player1.hitTimer = System.currentTimeMillis() + 250;
        player1.gotHit = true;
            
      }
      // Health numbers are drawn at the same points where the health bars are anchored.
      showText(String.valueOf(player2.leben),450,40);
      showText(String.valueOf(player1.leben),150,40);
      l1.leben(player1.leben, player1.maxLeben);
      l2.leben(player2.leben, player2.maxLeben);
      // Shifts each bar toward its outer side by the percent of health lost. Example: leben 50 of
      // maxLeben 100 gives 100 - 50 = 50, so l1 moves to x 100 and l2 to x 500; the double cast
      // keeps the ratio from truncating to 0.
      l1.setLocation(150-((int) (100-(((double)player1.leben/player1.maxLeben)*100.0))),40);
      l2.setLocation(450+((int) (100-(((double)player2.leben/player2.maxLeben)*100.0))),40);
      // The shakra bar is 120 px wide at full and shrinks in shakra(); moving its centre by half
      // the lost width pins one end. Example: shakra 30 of 60 gives width 60 and s1 at x 125 - 30
      // = 95, spanning 65 to 125, the same left edge as at full width; s2 likewise keeps its right
      // edge at 535.
      s1.setLocation(125-((int) (60-(((double)player1.shakra/player1.maxShakra)*60.0))),67);
      s2.setLocation(475+((int) (60-(((double)player2.shakra/player2.maxShakra)*60.0))),67);
      // Cooldowns tick before the shoot keys are read, so a cooldown of 60 set in one act lets the
      // next shot fire 60 acts later.
      shakra();
      gameEnd();
      lebensAnzeige();
      updateTimers();
      if(Greenfoot.isKeyDown("y")) shootP1();
      if(Greenfoot.isKeyDown("m")) shootP2();
      // Each projectile deals its 20 damage once: clearing shot stops later acts from subtracting
      // again while the hit flag stays true.
      if(shot && projectile1.hit)
      {
        player2.leben = player2.leben - 20;
        if(player2.schautNachRechts) 
        {
          player2.setImage(player2.hitAnimation);
          GreenfootImage image = player2.getImage();
          image.scale(250,250); 
          player2.setImage(image);
        }
          else
          {
            player2.setImage(player2.hitAnimation);
            GreenfootImage image = player2.getImage();
            image.scale(250,250); 
            player2.setImage(image);
            player2.getImage().mirrorHorizontally();
          }
        player2.hitTimer = System.currentTimeMillis() + 250;
        player2.gotHit = true;
        shot = false;
      }
      if(shot2 && projectile2.hit)
      {
        player1.leben = player1.leben - 20;
        if(player1.schautNachRechts) 
        {
          player1.setImage(player1.hitAnimation);
          GreenfootImage image = player1.getImage();
          image.scale(250,250); 
          player1.setImage(image);
        }
          else
          {
            player1.setImage(player1.hitAnimation);
            GreenfootImage image = player1.getImage();
            image.scale(250,250); 
            player1.setImage(image);
            player1.getImage().mirrorHorizontally();
          }
        player1.hitTimer = System.currentTimeMillis() + 250;
        player1.gotHit = true;
        shot2 = false;
      }
    }
    
   
    
    /**
     * Runs every act after that act's damage; either player's health at zero or below replaces
     * this world with an EndWorld naming the other player as winner.
     */
    public void gameEnd(){
      if(player1.leben <= 0)
      {
        Greenfoot.setWorld(new EndWorld("Player Two"));
      }
      if(player2.leben <= 0)
      {
        Greenfoot.setWorld(new EndWorld("Player One"));
      }
    }
    
    public void lebensAnzeige(){
      
    }
    
    /**
     * Only a positive shakra rescales a bar; at zero or below the last scaled image stays in
     * place.
     */
    public void shakra(){
      if(player1.shakra > 0)
      {
         s1.setImage("blue.png");
         GreenfootImage image = s1.getImage();
         // Width is 120 px times the filled share, so 45 of 60 gives 90 px; the height stays 5 px.
         image.scale((int) (120 * ((double) player1.shakra / player1.maxShakra)),5);
         s1.setImage(image);
      }
      if(player2.shakra > 0)
      {
         s2.setImage("blue.png");
         GreenfootImage image = s2.getImage();
         image.scale((int) (120 * ((double) player2.shakra / player2.maxShakra)),5);
         s2.setImage(image);
      }
    }
    
    /**
     * Counts each cooldown down by one per act and stops at 0, so the checks in shootP1 and
     * shootP2 pass exactly when it reaches 0.
     */
    protected void updateTimers() {
        if (player1.shootCooldown > 0) {
            player1.shootCooldown--;
            
        }
        if (player2.shootCooldown > 0) {
        player2.shootCooldown--;
        }
        if (player1.ultiCooldown > 0) {
        player1.ultiCooldown--;
        }
        
        if (player2.ultiCooldown > 0) {
        player2.ultiCooldown--;
        }
    }
    
    public void shootP1() {
        // While the cooldown runs, the key press is ignored.
        if(player1.shootCooldown > 0) return;

        // Facing right fires along +x, facing left along -x. The spawn point is 60 px ahead of the
        // player and 10 px above its centre, so a right-facing player at (125,153) spawns at
        // (185,143).
        int direction = player1.schautNachRechts ? 1 : -1;
        projectile1 = new Projectile(direction, player1, player2);
        projectile1.setImage(shootAnimation);
        GreenfootImage image = projectile1.getImage();
        image.scale(100,100); 
        projectile1.setImage(image);
        int spawnX = player1.getX() + direction * 60;
        int spawnY = player1.getY() - 10; 

        addObject(projectile1, spawnX, spawnY);
        // Arms the damage check in act() and starts the 60-act cooldown.
        shot = true;

        player1.shootCooldown = 60;
    }
    
    /**
     * Same as shootP1 for player two, with Projectile2 and the P2 image.
     */
    public void shootP2() {
        if(player2.shootCooldown > 0) return;

        int direction = player2.schautNachRechts ? 1 : -1;
        projectile2 = new Projectile2(direction, player2, player1);
        projectile2.setImage(shootAnimationP2);
        GreenfootImage image = projectile2.getImage();
        image.scale(100,100); 
        projectile2.setImage(image);
        
        int spawnX = player2.getX() + direction * 60;
        int spawnY = player2.getY() - 10; 
        
        addObject(projectile2, spawnX, spawnY);
        shot2 = true;

        player2.shootCooldown = 60;
    }
    
    /**
     * Maps character ids 1 to 3 to reach, damage and projectile image. Any other id leaves reach
     * and damage at 0, so that player's melee never connects.
     */
    public void charakterP1(){
      if(charakterP1 == 1)
      {
        attack1Distance = 95;
        attack2Distance = 120;
        
        attack1Strength = 10;
        attack2Strength = 20;
   
        shootAnimation = "RenProjectile.png";
      }
      else
      {
        if(charakterP1 == 2)
        {
          attack1Distance = 95;
          attack2Distance = 145;
        
          attack1Strength = 15;
          attack2Strength = 30;
          shootAnimation = "TetsuProjectile.png";
        }
        else
        {
          if(charakterP1 == 3)
          {
            attack1Distance = 95;
            attack2Distance = 110;
        
            attack1Strength = 8; 
            attack2Strength = 15;
            
            shootAnimation = "HinataProjectile.png";
          }
        }
      }
    }
    
    /**
     * Same table as charakterP1, written to the P2 fields.
     */
    public void charakterP2(){
      if(charakterP2 == 1)
      {
        attack1DistanceP2 = 95;
        attack2DistanceP2 = 120;
        
        attack1StrengthP2 = 10;
        attack2StrengthP2 = 20;
        shootAnimationP2 = "RenProjectile.png";
      }
      else
      {
        if(charakterP2 == 2)
        {
          attack1DistanceP2 = 95;
          attack2DistanceP2 = 145;
        
          attack1StrengthP2 = 15;
          attack2StrengthP2 = 30;
          shootAnimationP2 = "TetsuProjectile.png";
        }
        else
        {
          if(charakterP2 == 3)
          {
            attack1DistanceP2 = 95;
            attack2DistanceP2 = 110;
        
            attack1StrengthP2 = 8;
            attack2StrengthP2 = 15;
            
            shootAnimationP2 = "HinataProjectile.png";
          }
        }
      }
    }
   
}
