package com.welnonia.escape.jetpack.Manager.interfaces;

import com.welnonia.escape.jetpack.Manager.Pattern.Generator;

/**
 * User data of every body that takes part in collisions.
 */
public interface CollisionInfo {
    Generator.GeneratorEnum getType();

    void onEMP();
}
