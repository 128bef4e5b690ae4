// Stand-in for the game's class of this name.
package net.minecraft.server.packs;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class FilePackResources {
    public static class SharedZipFileAccess {
        private final File file;
        private ZipFile zipFile;

        public SharedZipFileAccess(File file) {
            this.file = file;
        }

        public ZipFile getOrCreateZipFile() {
            try {
                return zipFile != null ? zipFile : (zipFile = new ZipFile(file));
            } catch (IOException e) {
                // Unlike the game, this stub retries a failed open on each call instead of
                // remembering the failure.
                return null;
            }
        }

        public void close() throws IOException {
            if (zipFile != null) zipFile.close();
            zipFile = null;
        }
    }
}
