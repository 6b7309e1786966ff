/*
 * Turns each coin shape's row strings into a byte matrix once, when the enum is loaded, and adds a
 * final row holding the number of coins. CoinSet finds the shape by matching enum names, and its
 * placement loop stops one row short so the count row lays no coin.
 */
package com.welnonia.escape.jetpack.Manager.newCoins;

/**
 * Coin shapes. Each is drawn row by row from the top, '1' for a coin.
 */
public class CoinMatrix {
    public enum CoinPattern {
        G_PATTERN("01111", "10000", "10011", "10001", "01110"),
        O_PATTERN("01110", "10001", "10001", "10001", "01110"),
        I_PATTERN("111", "010", "010", "010", "111"),
        N_PATTERN("10001", "11001", "10101", "10011", "10001"),
        X_PATTERN("10001", "01010", "00100", "01010", "10001"),
        ARROW_PATTERN("0000100", "0000010", "1111111", "0000010", "0000100"),
        UPPER_WAVE_PATTERN("001100", "010010", "100001"),
        LOWER_WAVE_PATTERN("100001", "010010", "001100"),
        DIAMOND_PATTERN("0001000", "0011100", "0111110", "1111111", "0111110", "0011100", "0001000"),
        SLANT1_PATTERN("00001", "00010", "00100", "01000", "10000"),
        SLANT2_PATTERN("10000", "01000", "00100", "00010", "00001"),
        SLANT3_PATTERN("001", "010", "100"),
        SOLID_SLANT1_PATTERN("0001111", "0011110", "0111100", "1111000"),
        SOLID_SLANT2_PATTERN("1111000", "0111100", "0011110", "0001111"),
        lINE_PATTERN("1111111");

        private final byte[][] matrix;

        /**
         * Subtracting '0' from each character gives its digit, so summing the digits counts the
         * coins: for O_PATTERN, 3 + 2 + 2 + 2 + 3 = 12.
         */
        CoinPattern(String... rows) {
            matrix = new byte[rows.length + 1][];
            int count = 0;
            for (int i = 0; i < rows.length; i++) {
                matrix[i] = new byte[rows[i].length()];
                for (int j = 0; j < rows[i].length(); j++) {
                    matrix[i][j] = (byte) (rows[i].charAt(j) - '0');
                    count += matrix[i][j];
                }
            }
            // The count is stored as a byte, so a shape can hold at most 127 coins;
            // DIAMOND_PATTERN, the largest, has 1 + 3 + 5 + 7 + 5 + 3 + 1 = 25.
            matrix[rows.length] = new byte[] { (byte) count };
        }
    }

    /**
     * Rows of 0 and 1 from the top, then a last row holding the number of coins.
     */
    public static byte[][] getPattern(CoinPattern coinPattern) {
        return coinPattern.matrix;
    }
}
