package me.privelin.randomoptimization;

import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FilePackResourcesIndex {
    private final Set<String> entryNames;

    /** Reads the entry names once, so look-ups need not walk the zip again. */
    private FilePackResourcesIndex(ZipFile zipFile) {
        entryNames = Set.copyOf(zipFile.stream().map(ZipEntry::getName).toList());
    }

    public static FilePackResourcesIndex build(ZipFile zipFile) {
        return new FilePackResourcesIndex(zipFile);
    }
}
