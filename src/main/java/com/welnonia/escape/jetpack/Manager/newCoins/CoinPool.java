package com.welnonia.escape.jetpack.Manager.newCoins;

import java.util.ArrayList;

/**
 * Every coin of the level: free ones wait in freeList, CoinSets hold the used ones.
 */
public class CoinPool {
    public final ArrayList<Coin> freeList = new ArrayList<Coin>();
    public final ArrayList<Coin> usedList = new ArrayList<Coin>();

    public CoinPool(int size) {
        for (int i = 0; i < size; i++)
            freeList.add(new Coin());
    }
}
