/*
 * On an empty zip in a temp file, checks that the index getter gives a non-null object, the same
 * one until close, a different non-null one after close, and null when there is no file.
 */
package me.privelin.randomoptimization.mixin;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class MergedSharedZipFileAccessTest {
    @Test
    public void indexIsKeptUntilCloseAndNullWithoutZip() throws Exception {
        File pack = File.createTempFile("pack", ".zip");
        pack.deleteOnExit();
        new ZipOutputStream(new FileOutputStream(pack)).close();
        var access = new MergedSharedZipFileAccess(pack);
        Object index = access.randomoptimization$getIndex();
        assertNotNull(index);
        assertSame(index, access.randomoptimization$getIndex());
        access.close();
        assertNotSame(index, access.randomoptimization$getIndex());
        assertNotNull(access.randomoptimization$getIndex());
        // The path with x appended was never created, so the stub cannot open it.
        assertNull(new MergedSharedZipFileAccess(new File(pack + "x")).randomoptimization$getIndex());
    }
}
