/*
 * Defines the type tags that CollisionInfo.getType reports for collisions; PatterManager also uses
 * them to choose an obstacle kind and to find a pooled actor of that kind.
 */
package com.welnonia.escape.jetpack.Manager.Pattern;

/**
 * Holds the type tags that collision user data reports.
 */
public class Generator {
    public enum GeneratorEnum {
        PIGGY, COIN, ATTACHMENT_BOX, ROPE, UTILITY_BOX, AXE, KNIFE, CHAINSAW, ELECTRIC_FEILD, LASER_BEAM, LASER_FENCE,
        BARREL, SCIFIBOMB, SLICER, SPIKEY, BIKE, SUPER_PIG, GRAVITY_APE, METAL_BIRD, WOODEN_HORSE, ROCKET, GOLDEN_BIKE,
        GOLDEN_BIRD, GOLDEN_BUCKET, GOLDEN_APE, GOLDEN_HORSE, TELEPORTATION, FART
    }
}
