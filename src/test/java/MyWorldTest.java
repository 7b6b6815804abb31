/*
 * Each test builds a MyWorld, makes it Greenfoot's current world, then runs act cycles with chosen
 * keys held and checks positions, health and bar sizes. match must come before cycles, since
 * actCycle runs whichever world Greenfoot holds, and keys live in a static set cleared before
 * every test.
 */
import static org.junit.jupiter.api.Assertions.*;

import greenfoot.Greenfoot;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives MyWorld through the stand-in's act cycle, headless, with keys pressed as a player would.
 */
class MyWorldTest
{
    MyWorld world;

    @BeforeEach
    void releaseKeys()
    {
        Greenfoot.keysDown.clear();
    }

    MyWorld match(int pCharakterP1, int pCharakterP2)
    {
        world = new MyWorld(pCharakterP1, pCharakterP2);
        Greenfoot.setWorld(world);
        return world;
    }

    void cycles(int n, String... keys)
    {
        Greenfoot.keysDown.addAll(java.util.List.of(keys));
        for (int i = 0; i < n; i++) Greenfoot.actCycle();
        // removeAll also drops keys held before the call, which is why down is passed again on
        // each line that needs it.
        Greenfoot.keysDown.removeAll(java.util.List.of(keys));
    }

    @Test
    void matchStarts()
    {
        match(1, 3);
        cycles(1);
        assertEquals(100, world.player1.maxLeben);
        assertEquals(80, world.player2.maxLeben);
    }

    @Test
    void walkingAndJumping()
    {
        match(1, 2);
        cycles(30);
        int x = world.player1.getX();
        cycles(1, "d");
        assertEquals(x + world.player1.speed, world.player1.getX());
        cycles(1, "space");
        assertTrue(world.player1.getY() < world.player1.meereshoehe);
        cycles(40);
        assertEquals(world.player1.meereshoehe, world.player1.getY());
    }

    @Test
    void attack1HitsInRangeAndMovesHealthBar()
    {
        match(1, 1).player2.setLocation(200, 153);
        cycles(1, "e");
        assertEquals(90, world.player2.leben);
        // 200 * 90 / 100 gives the 180 px bar that Lebensanzeige draws.
        assertEquals(180, world.l2.getImage().getWidth());
        assertEquals(460, world.l2.getX());

        match(1, 1).player2.setLocation(200, 153);
        cycles(1, "down");
        cycles(1, "e", "down");
        assertEquals(100, world.player2.leben);

        match(1, 1);
        cycles(1, "e");
        assertEquals(100, world.player2.leben);
    }

    @Test
    void attack2HitsOncePerAttack()
    {
        match(1, 2).player2.setLocation(225, 153);
        cycles(20, "q");
        // Holding q for 20 cycles costs only one attack2Strength off character 2's 130 health.
        assertEquals(130 - world.attack2Strength, world.player2.leben);
    }

    @Test
    void dashAndDashAttackThroughBlock()
    {
        match(1, 2);
        cycles(1, "f");
        cycles(20);
        assertEquals(125 + 78, world.player1.getX());

        match(1, 2).player2.setLocation(225, 153);
        cycles(1, "down");
        cycles(1, "f", "down");
        cycles(1, "e", "down");
        assertEquals(130 - world.attack2Strength, world.player2.leben);
    }

    @Test
    void player2HasItsOwnKeys()
    {
        match(1, 3);
        cycles(1, "a");
        assertEquals(429, world.player2.getX());
        cycles(1, "left");
        assertEquals(429 - world.player2.speed, world.player2.getX());
        world.player2.setLocation(200, 152);
        cycles(1, "k");
        assertEquals(100 - world.attack1StrengthP2, world.player1.leben);
    }

    @Test
    void projectileHitsOnceAndCooldownHolds()
    {
        match(1, 2);
        cycles(1, "y");
        Projectile shot = world.projectile1;
        cycles(30);
        // One shot takes 130 to 110, and the later cycles take nothing more.
        assertEquals(110, world.player2.leben);
        cycles(1, "y");
        // Pressing y again within the cooldown fires no new shot, so the field still holds the
        // first one.
        assertSame(shot, world.projectile1);
        cycles(30);
        assertEquals(110, world.player2.leben);

        match(1, 2);
        cycles(1, "a");
        // After a turns player 1 left, the shot flies away from player 2 and leaves at the left
        // edge.
        cycles(1, "y");
        cycles(20);
        assertNull(world.projectile1.getWorld());
        assertEquals(130, world.player2.leben);
    }

    @Test
    void matchEndsWhenHealthIsGone()
    {
        match(1, 2).player2.leben = 0;
        cycles(1);
        // One cycle with health at 0 is enough for MyWorld to switch to EndWorld.
        assertTrue(Greenfoot.getWorld() instanceof EndWorld);
    }
}
