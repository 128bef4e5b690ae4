/*
 * Subclasses SharedZipFileAccessMixin around the stub zip access so that its index getter and
 * private clear hook can run outside the game; main reports for each path whether an index is
 * returned, reused, and replaced after close.
 */
package me.privelin.randomoptimization.mixin;

import java.io.File;
import java.util.zip.ZipFile;

import net.minecraft.server.packs.FilePackResources;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Example: the game's class as the loader leaves it. */
public class MergedSharedZipFileAccess extends SharedZipFileAccessMixin {
    private final FilePackResources.SharedZipFileAccess access;

    public MergedSharedZipFileAccess(File file) {
        access = new FilePackResources.SharedZipFileAccess(file);
    }

    @Override
    ZipFile getOrCreateZipFile() {
        return access.getOrCreateZipFile();
    }

    public void close() throws Exception {
        access.close();
        // The hook is private to the mixin, so reflection finds it; it runs after the zip is
        // closed, with a non-cancellable CallbackInfo named close.
        var clearIndex = SharedZipFileAccessMixin.class.getDeclaredMethod("randomoptimization$clearIndex", CallbackInfo.class);
        clearIndex.setAccessible(true);
        clearIndex.invoke(this, new CallbackInfo("close", false));
    }

    public static void main(String[] args) throws Exception {
        for (String path : args) {
            var access = new MergedSharedZipFileAccess(new File(path));
            Object index = access.randomoptimization$getIndex();
            // This compares identity, so kept holds only when both calls return one object.
            boolean kept = index == access.randomoptimization$getIndex();
            access.close();
            Object after = access.randomoptimization$getIndex();
            System.out.println(path + ": index " + (index != null) + ", kept " + kept + ", new after close " + (after != null && after != index));
        }
    }
}
