// Stand-in for the game's HitResult.
package net.minecraft.world.phys;

public interface HitResult {
    enum Type {
        MISS, BLOCK
    }
}
