package com.welnonia.escape.jetpack.Manager.interfaces;

/**
 * What LevelMain offers the pattern manager.
 */
public interface LevelMainCallback {
    void resetLevelDistace();
}
