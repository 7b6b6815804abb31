/**
 * Player 2 is the same fighter as Player 1, on other keys.
 */
public class Player2 extends Player1 {

    Player2(int pCharakter) {
        super(pCharakter);
        // Set after Player1's constructor has run, so they replace whatever key names it left in
        // these fields.
        tasteRechts = "right";
        tasteLinks = "left";
        tasteSpringen = "up";
        tasteAttacke = "k";
        tasteAttacke2 = "l";
        tasteDash = "j";
        tasteBlock = "down";
    }
}
