/*
 * Lets callers fetch a possibly null resource index for zip access.
 */
package me.privelin.randomoptimization;

import org.jetbrains.annotations.Nullable;

public interface SharedZipFileAccessIndex {
    @Nullable
    FilePackResourcesIndex randomoptimization$getIndex();
}
