/*
 * Adds a lazily built FilePackResourcesIndex to FilePackResources.SharedZipFileAccess and caches
 * it beside the ZipFile it was built from. A synchronized getter rebuilds the index whenever
 * getOrCreateZipFile returns a different instance, and close clears both cached fields.
 */
package me.privelin.randomoptimization.mixin;

import java.util.zip.ZipFile;

import me.privelin.randomoptimization.FilePackResourcesIndex;
import me.privelin.randomoptimization.SharedZipFileAccessIndex;

import net.minecraft.server.packs.FilePackResources;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FilePackResources.SharedZipFileAccess.class)
public abstract class SharedZipFileAccessMixin implements SharedZipFileAccessIndex {
    /** The ZipFile instance the index was built from. Used for identity-based cache invalidation. */
    @Unique private volatile ZipFile randomoptimization$indexedZipFile;
    /**
     * Null means no index has been built yet; it is always set or cleared together with the zip
     * file field.
     */
    @Unique private volatile FilePackResourcesIndex randomoptimization$cachedIndex;

    @Shadow @Nullable abstract ZipFile getOrCreateZipFile();

    @Override
    @Nullable
    public synchronized FilePackResourcesIndex randomoptimization$getIndex() {
        ZipFile zipFile = this.getOrCreateZipFile();
        // With no zip file available, both fields are cleared and null is returned, so a later
        // open builds a fresh index.
        if (zipFile == null) {
            randomoptimization$indexedZipFile = null;
            randomoptimization$cachedIndex = null;
            return null;
        }
        // This is a reference comparison, so a reopened zip with a new ZipFile instance replaces
        // the stale index.
        if (randomoptimization$cachedIndex == null || randomoptimization$indexedZipFile != zipFile) {
            randomoptimization$cachedIndex = FilePackResourcesIndex.build(zipFile);
            randomoptimization$indexedZipFile = zipFile;
        }
        return randomoptimization$cachedIndex;
    }

    /**
     * This runs after the original close body and is not synchronized, which is why both fields
     * are volatile.
     */
    @Inject(method = "close", at = @At("TAIL"))
    private void randomoptimization$clearIndex(CallbackInfo ci) {
        randomoptimization$indexedZipFile = null;
        randomoptimization$cachedIndex = null;
    }
}
