/*
 * Drives one fighter sprite in a Greenfoot world by reading the keyboard on every act() tick. Each
 * tick it moves and jumps the actor and steps time-based state machines for two attacks, a dash, a
 * dash attack, walking, hit recovery and blocking. Attack, dash and cooldown timing uses
 * System.currentTimeMillis() deadlines kept in fields and scaled by the character's speed factors,
 * while jump and dash motion change by a fixed step per tick. The character number given to the
 * constructor picks sprite file names and stats in charakter(). Every image change reloads a file,
 * scales it to 250x250 and mirrors it when facing left, so the facing flag and the shown image
 * must stay in step.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;

public class Player1 extends Actor {

    /**
     * Current and maximum health, both set by charakter(); leben starts equal to maxLeben.
     */
    public int leben, maxLeben;

    /**
     * naechsteAttacke is the earliest time a new attack key is accepted. naechsterTreffer is the
     * earliest time attacke may report true again. attacke2Abstand is an offset used by attacke2.
     */
    long naechsteAttacke, naechsterTreffer = 0, attacke2Abstand = 0;

    /**
     * True means the unmirrored file image is shown; while false, every freshly loaded image must
     * be mirrored to match.
     */
    boolean schautNachRechts;

    /**
     * Direction of the current dash, 1 for right and 0 for left, set by dash() and used to mirror
     * the dash images.
     */
    int dashRichtung;

    /**
     * attackTimer holds the start time of the running attack, and attackPhase is 0 when idle, 1
     * for the first frame and 2 for the second. Both attacks share these because neither can start
     * while the other runs.
     */
    long attackTimer = 0;
    int attackPhase = 0;
    boolean attacking = false;

    //Animation für Laufen
    int laufPhase = 0;
    long laufTimer = 0;
    boolean laeuft = false;

    //Deklarierung Charaktere
    int charakter;
    boolean attacking2 = false;

    //Player Animationen
    String attacke1Animation;
    String attacke2Animation1;
    String attacke2Animation2;
    String defaultAnimation;
    String walk1;
    String walk2;
    String walk3;
    String walk4;
    String dashAnimation;
    String hitAnimation;
    String dashAttackAnimation;
    String blockAnimation;
    String shootAnimation1;
    String shootAnimation2;

    /**
     * The attackPhase in which attacke2() may report true: 1 for characters 1 and 3, 2 for
     * character 2.
     */
    int attack2Duration;
    int speed;
    /**
     * Divisors for the first attack's timings (speedFaktor) and the second attack's timings
     * (speedFaktor2); a larger value makes the attack faster, e.g. 2.0 turns a 500 ms cooldown
     * into 250 ms.
     */
    double speedFaktor, speedFaktor2;
    /**
     * Earliest time in milliseconds at which dash() accepts the dash key again.
     */
    long dashTimer;

    //Deklarierung Springen
    long jumpTimer = 0;
    /**
     * Vertical pixels moved per tick, negative means upward; fall() adds 1 each tick as gravity.
     */
    int vSpeed = 0;
    int meereshoehe = 289;    //Höhe des Bodens
    /**
     * Horizontal pixels the dash moves this tick, decaying toward 0; vDashSpeedCharakter is its
     * starting magnitude.
     */
    int vDashSpeed = 0;
    int vDashSpeedCharakter;

    //Deklarierung gotHit
    boolean gotHit = false;
    /**
     * Once gotHit is set, gotHit() restores the default image after this time.
     */
    long hitTimer = 0;

    //Deklarierung DashAngriff
    long dashAttackTimer = 0;
    boolean isDash = false;
    boolean isDashAttack = false;
    /**
     * Time at which the dash-attack image is replaced by the default image.
     */
    long dashAttackAnimationTimer = 0;

    //Deklarierung Blocken
    boolean isBlocking = false;

    //Shakra
    int shakra, maxShakra;

    int shootCooldown = 0, ultiCooldown = 0;

    //Tasten, Player2 setzt eigene
    String tasteRechts = "d", tasteLinks = "a", tasteSpringen = "space", tasteAttacke = "e", tasteAttacke2 = "q", tasteDash = "f", tasteBlock = "r";

    /**
     * charakter() must run here because every image name, speed and stat used by act() is assigned
     * there.
     */
    Player1(int pCharakter) {
        charakter = pCharakter;
        schautNachRechts = true;
        charakter();    //Setzt die Animationen fest
    }

    /**
     * Runs once per frame in this order. gravitation() runs before springen(), so a jump starts
     * from the ground with vSpeed 0. block() runs last, so while the block key is held its image
     * replaces any image set earlier in the same tick.
     */
    public void act() {

        bewegung();

        gravitation();

        springen();

        animationAngriff();

        animationLaufen();

        dash();

        dashAnimation(dashRichtung);   //Muss ständig abgefragt werden damit Dash auch ohne Tastendruck ausgeführt wird

        dashAttackAnimation();

        gotHit();

        block();
    }


    /**
     * If both direction keys are held, the actor moves right and then left by the same amount,
     * ending where it started. Attacks are started from inside these branches, so an attack key
     * only takes effect while a direction key is held.
     */
    public void bewegung() {

        if (Greenfoot.isKeyDown(tasteRechts) & !isBlocking) {

            setRotation(0);

            move(speed);

            // The sprite is flipped only when no attack is running, so an attack image is never
            // turned mid-swing; the facing flag then changes on a later tick.
            if (!schautNachRechts & attackPhase == 0) {

                getImage().mirrorHorizontally();
                schautNachRechts = true;

            }

            laeuft = true;

            attacke();
            attacke2();
        }

        if (Greenfoot.isKeyDown(tasteLinks) & !isBlocking) {

            setRotation(0);

            move(-speed);

            if (schautNachRechts & attackPhase == 0) {

                getImage().mirrorHorizontally();
                schautNachRechts = false;

            }

            laeuft = true;

            attacke();
            attacke2();

        }
    }

    public void springen() {

        // Jumping is allowed only at or below the ground line, which prevents a second jump in
        // mid-air.
        if (Greenfoot.isKeyDown(tasteSpringen) & getY() >= meereshoehe & !isBlocking) {

            // Worked example: from y 289 the actor rises 15+14+...+1 = 120 px to y 169, then falls
            // back, and gravitation() snaps it to 289.
            vSpeed = -15;
            fall();

        }

    }

    public void gravitation() {

        // Landing is detected only while moving down or still, so a jump that begins at ground
        // level is not cancelled.
        if (getY() >= meereshoehe & vSpeed >= 0) {

            vSpeed = 0;
            setLocation(getX(), meereshoehe);

        } else {

            fall();

        }
    }

    private void fall() {

        // Moves first and then accelerates, so an upward speed of -15 moves the full 15 px on the
        // first tick.
        setLocation(getX(), getY() + vSpeed);
        vSpeed++;

    }

    /**
     * Starts the first attack if the key is accepted and returns true on the ticks that fall
     * inside its hit window.
     */
    public boolean attacke() {

        if (System.currentTimeMillis() >= naechsteAttacke & !isBlocking) {
            if (Greenfoot.isKeyDown(tasteAttacke) & !isDash) {
                if (!attacking & !attacking2) {

                    attacking = true;
                    attackPhase = 1;
                    attackTimer = System.currentTimeMillis();

		    if (schautNachRechts) {
                        setImage(attacke1Animation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);

                    } else {
                                                setImage(attacke1Animation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
			getImage().mirrorHorizontally();
                    }

                }

                // The cooldown is reset whenever the key is accepted, even if an attack was
                // already running; for example 500 ms for speedFaktor 1.0 and 1000 ms for 0.5.
                naechsteAttacke = System.currentTimeMillis() + (int)(500 / speedFaktor);

            }
        }

        // Phase 1 lasts 200/speedFaktor ms, but each true result blocks the next one for
        // 300/speedFaktor ms, so one swing reports true at most once, e.g. 200 ms against 300 ms
        // for speedFaktor 1.0.
        if (attacking & attackPhase == 1 & System.currentTimeMillis() >= naechsterTreffer) {

            naechsterTreffer = System.currentTimeMillis() + (int)(300 / speedFaktor);
            return true;

        } else {

            return false;

        }
    }

    /**
     * Starts the second attack and may return true once it reaches attackPhase attack2Duration;
     * its cooldown is 800/speedFaktor ms, e.g. 1600 ms for speedFaktor 0.5.
     */
    public boolean attacke2() {

        if (System.currentTimeMillis() >= naechsteAttacke & !isBlocking) {

            if (Greenfoot.isKeyDown(tasteAttacke2)) {

                if (!attacking2 & !attacking) {

                    attacking2 = true;
                    attackPhase = 1;
                    attackTimer = System.currentTimeMillis();

                    if (schautNachRechts) {

                        setImage(attacke2Animation1);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);

                    } else {
                                                setImage(attacke2Animation1);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
			getImage().mirrorHorizontally();
                    }
                }

                naechsteAttacke = System.currentTimeMillis() + (int)(800 / speedFaktor);

            }
        }

        // The time test compares the current time with itself plus attacke2Abstand, so it can pass
        // only while attacke2Abstand is zero or below, which is its value from the end of one
        // second attack until the next true result.
        if (attacking2 & attackPhase == attack2Duration & System.currentTimeMillis() >= (System.currentTimeMillis() + attacke2Abstand)) {

            // Becomes positive after a true result, e.g. 1000 for speedFaktor2 1.0, which stops
            // further true results until animationAngriff() resets it to 0.
            attacke2Abstand = (int)(1000 / speedFaktor2);
            return true;

        } else {

            return false;

        }
    }

    /**
     * Starts a dash toward the facing side; dashAnimation() then carries out the movement over the
     * following ticks.
     */
    public void dash() {

        if (Greenfoot.isKeyDown(tasteDash) & System.currentTimeMillis() >= dashTimer & !isBlocking) {

            if (schautNachRechts) {

                vDashSpeed = vDashSpeedCharakter;
                dashRichtung = 1;

            } else {

                vDashSpeed = -(vDashSpeedCharakter);
                dashRichtung = 0;

            }

            isDash = true;
            // The cooldown counts from the press, not from the end of the dash; a 12 px dash lasts
            // 12 ticks.
            dashTimer = System.currentTimeMillis() + 1000;

        }
    }

    /**
     * Returns true at most once per 300 ms while a dash is running and the attack key is held, and
     * starts the 300 ms dash-attack image.
     */
    public boolean dashAttack() {

        if (isDash & Greenfoot.isKeyDown(tasteAttacke) & System.currentTimeMillis() >= dashAttackTimer & !isBlocking) {

            dashAttackTimer = System.currentTimeMillis() + 300;
            dashAttackAnimationTimer = System.currentTimeMillis() + 300;
            isDashAttack = true;
            return true;

        } else {

            return false;

        }
    }

    /**
     * Reloads the dash-attack image every tick until its timer passes, then shows the default
     * image, mirrored when the dash went left.
     */
    public void dashAttackAnimation() {

        if (isDashAttack) {

		setImage(dashAttackAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
            if (dashRichtung == 0) {

                getImage().mirrorHorizontally();

            }

            if (System.currentTimeMillis() >= dashAttackAnimationTimer) {

                setImage(defaultAnimation);
			 image = getImage();
			image.scale(250, 250);
			setImage(image);
                if (dashRichtung == 0) {

                    getImage().mirrorHorizontally();

                }

                isDashAttack = false;

            }
        }
    }

    /**
     * Each tick moves by vDashSpeed and steps it one unit toward 0, so a start of 12 covers
     * 12+11+...+1 = 78 px, 10 covers 55 px and 14 covers 105 px.
     */
    public void dashAnimation(int pRechts) {

        if (vDashSpeed != 0) {

            if (pRechts == 1) {

                    setImage(dashAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                setLocation(getX() + vDashSpeed, getY());
                vDashSpeed--;

                if (vDashSpeed == 0) {

                    setImage(defaultAnimation);
			image = getImage();
			image.scale(250, 250);
			setImage(image);
                }
            }

            // A left dash uses a negative speed that counts up toward 0, and the default image it
            // returns to is mirrored.
            if (pRechts == 0) {

                setImage(dashAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                getImage().mirrorHorizontally();
                setLocation(getX() + vDashSpeed, getY());
                vDashSpeed++;

                if (vDashSpeed == 0) {

                    setImage(defaultAnimation);
			image = getImage();
			image.scale(250, 250);
			setImage(image);
                    getImage().mirrorHorizontally();

                }
            }
        } else {

            // isDash is cleared only on the tick after the speed reaches 0, so dashAttack() can
            // still fire during that tick.
            isDash = false;

        }
    }

    /**
     * Moves both attacks through their phases by elapsed time. With speedFaktor 0.5 the first
     * attack switches to phase 2 at 400 ms and ends at 1000 ms. With speedFaktor2 0.75 the second
     * attack switches at (int)733.3 = 733 ms and ends at 1066 ms.
     */
    public void animationAngriff() {          //Animation für Angriffe

        if (attacking & attackPhase == 1 & System.currentTimeMillis() - attackTimer >= (int)(200 / speedFaktor)) {

            if (schautNachRechts) {
                attackPhase = 2;
                setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);

            } else {
                attackPhase = 2;
                setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
			getImage().mirrorHorizontally();
            }
        }

        // At the end, attackPhase returns to 0, which lets bewegung() flip the sprite again.
        if (attacking & attackPhase == 2 & System.currentTimeMillis() - attackTimer >= (int)(500 / speedFaktor)) {

            attacking = false;
            attackPhase = 0;
            // Resetting naechsterTreffer lets the next attack report true on its first check.
            naechsterTreffer = 0;
        }

        if (attacking2 & attackPhase == 1 & System.currentTimeMillis() - attackTimer >= (int)(550 / speedFaktor2)) {

            if (schautNachRechts) {
                attackPhase = 2;
                setImage(attacke2Animation2);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
            } else {
                attackPhase = 2;
                setImage(attacke2Animation2);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
			getImage().mirrorHorizontally();
            }
        }

        if (attacking2 & attackPhase == 2 & System.currentTimeMillis() - attackTimer >= (int)(800 / speedFaktor2)) {

            attacking2 = false;
            attackPhase = 0;
            // Clearing the offset allows the next second attack to report true.
            attacke2Abstand = 0;

            if (schautNachRechts) {
                setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
            } else {
                setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
			getImage().mirrorHorizontally();
            }
        }
    }

    /**
     * While walking and not attacking, shows walk1 at once, then walk2, walk3, walk4 and the
     * default image 200 ms apart. It then clears laeuft, so bewegung() must set it again for
     * another cycle. Each step resets laufTimer, so only one frame change happens per call.
     */
    public void animationLaufen() {       //Animation für Player

        if (laeuft & !attacking & !attacking2) {

            if (schautNachRechts) {     //rechts

                if (laufPhase == 0) {       //Phase1

                    setImage(walk1);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    laufPhase = 1;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 1 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(walk2);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    laufPhase = 2;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 2 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(walk3);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    laufPhase = 3;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 3 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(walk4);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    laufPhase = 4;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 4 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    laufPhase = 0;
                    laufTimer = System.currentTimeMillis();
                    laeuft = false;
                }
            } else {    //Links

                if (laufPhase == 0) {       //Phase1

                    setImage(walk1);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    getImage().mirrorHorizontally();
                    laufPhase = 1;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 1 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(walk2);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    getImage().mirrorHorizontally();
                    laufPhase = 2;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 2 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(walk3);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    getImage().mirrorHorizontally();
                    laufPhase = 3;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 3 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(walk4);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    getImage().mirrorHorizontally();
                    laufPhase = 4;
                    laufTimer = System.currentTimeMillis();
                }

                if (laufPhase == 4 && System.currentTimeMillis() - laufTimer >= 200) {

                    setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                    getImage().mirrorHorizontally();
                    laufPhase = 0;
                    laufTimer = System.currentTimeMillis();
                    laeuft = false;
                }
            }
        }
    }

    /**
     * Once gotHit is true and hitTimer has passed, restores the default image, mirrored if facing
     * left, and clears the flag.
     */
    public void gotHit() {

        if (System.currentTimeMillis() >= hitTimer && gotHit) {

            setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
            if (!schautNachRechts) {

                getImage().mirrorHorizontally();

            }
            gotHit = false;

        }

    }

    /**
     * While the key is held, reloads the block image every tick and sets isBlocking, which stops
     * movement, jumping, attacks and dashes. On release, restores the default image once.
     */
    public void block() {
        if (Greenfoot.isKeyDown(tasteBlock)) {
            isBlocking = true;
            setImage(blockAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
            if (!schautNachRechts) {

            getImage().mirrorHorizontally();
            }
        }
            if (isBlocking & !Greenfoot.isKeyDown(tasteBlock)) {
                isBlocking = false;
                setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
                if (!schautNachRechts) {

                    getImage().mirrorHorizontally();

                }

        }
    }

    /**
     * Values other than 1, 2 and 3 match no branch, so the image names stay null and the numeric
     * stats stay 0.
     */
    public void charakter () {      // Setzt alles Festgelegte für den Charakter

        if (charakter == 1) {       // 1 = Ren

            defaultAnimation = "2Combo1.png";
            attacke1Animation = "1Combo2.png";
            attacke2Animation1 = "3Combo2.png";
            attacke2Animation2 = defaultAnimation;
            walk1 = "RenRun1.png";
            walk2 = "RenRun2.png";
            walk3 = "RenRun3.png";
            walk4 = "RenRun4.png";
            dashAnimation = "RenDashForward.png";
            hitAnimation = "RenHit.png";
            dashAttackAnimation = "RenDashForwardAttack.png";
            blockAnimation = "RenBlock.png";

            attack2Duration = 1;
            speed = 6;
            maxLeben = 100;
            leben = maxLeben;
            speedFaktor = 1.0;
            speedFaktor2 = speedFaktor;
            vDashSpeedCharakter = 12;
            maxShakra = 80;
            shakra = maxShakra;
        }

        if (charakter == 2) {       //2 = Tetsu

            defaultAnimation = "Tetsu1Combo1.png";
            attacke1Animation = "Tetsu1Combo2.png";
            attacke2Animation1 = "Tetsu3Combo1.png";
            attacke2Animation2 = "Tetsu3Combo2.png";
            walk1 = "TetsuRun1.png";
            walk2 = "TetsuRun2.png";
            walk3 = "TetsuRun3.png";
            walk4 = "TetsuRun4.png";
            dashAnimation = "TetsuDashForward.png";
            hitAnimation = "TetsuHit.png";
            dashAttackAnimation = "TetsuDashForwardAttack.png";
            blockAnimation = "TetsuBlock.png";

            attack2Duration = 2;
            speed = 4;
            maxLeben = 130;
            leben = maxLeben;
            speedFaktor = 0.5;
            speedFaktor2 = 0.75;
            vDashSpeedCharakter = 10;
            maxShakra = 100;
            shakra = maxShakra;
        }

        if (charakter == 3) {       //Hinata

            defaultAnimation = "HinataShoot1.png";
            attacke1Animation = "Hinata2Combo1.png";
            attacke2Animation1 = "Hinata3Combo1.png";
            attacke2Animation2 = defaultAnimation;
            walk1 = "HinataRun1.png";
            walk2 = "HinataRun2.png";
            walk3 = "HinataRun3.png";
            walk4 = "HinataRun4.png";
            dashAnimation = "HinataDashForward.png";
            hitAnimation = "HinataHit.png";
            dashAttackAnimation = "HinataDashForwardAttack.png";
            blockAnimation = "HinataBlock.png";

            attack2Duration = 1;
            speed = 8;
            maxLeben = 80;
            leben = maxLeben;
            speedFaktor = 2.0;
            speedFaktor2 = 8.0;
            vDashSpeedCharakter = 14;
            maxShakra = 60;
            shakra = maxShakra;
        }

        setImage(defaultAnimation);
			GreenfootImage image = getImage();
			image.scale(250, 250);
			setImage(image);
    }
}
