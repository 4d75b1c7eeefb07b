/*
 * Integer codes 1 to 10 for the ten swatch colours, which the customize screen stores in
 * CustomChallenge.color on save and reads back to reselect a swatch.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge.Const;

public class Color {

    public static final int PURPLE = 1;
    public static final int BLUE = 2;
    public static final int LIGHT_BLUE = 3;
    public static final int GREEN = 4;
    public static final int LIGHT_GREEN = 5;
    public static final int YELLOW = 6;
    public static final int RED = 7;
    public static final int PINK = 8;
    public static final int GREY = 9;
    public static final int BLACK = 10;
}
