/*
 * Declares one method through which an implementing object receives a
 * ChunkGeneratorStructureState.
 */
package me.privelin.randomoptimization;

import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

public interface ChunkGeneratorStructureStateAccessor {

    void randomoptimization$passGeneratorState(ChunkGeneratorStructureState generatorState);
}
