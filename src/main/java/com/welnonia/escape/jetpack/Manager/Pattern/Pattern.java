package com.welnonia.escape.jetpack.Manager.Pattern;

import java.util.Random;

/**
 * Shared random source of the level, background and obstacles.
 */
public class Pattern {
    public static Random rand = new Random();
}
