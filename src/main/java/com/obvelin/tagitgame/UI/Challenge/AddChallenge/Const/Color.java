/*
 * Integer codes from 1 (PURPLE) to 10 (BLACK) for the ten cover colors; the customize screen
 * stores one in CustomChallenge.color and matches it in switch statements.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Const;

public class Color {

    public static final int BLACK = 10;
    public static final int GREY = 9;
    public static final int PINK = 8;
    public static final int RED = 7;
    public static final int YELLOW = 6;
    public static final int LIGHT_GREEN = 5;
    public static final int GREEN = 4;
    public static final int LIGHT_BLUE = 3;
    public static final int BLUE = 2;
    public static final int PURPLE = 1;
}
