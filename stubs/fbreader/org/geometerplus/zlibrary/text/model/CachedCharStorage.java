/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/** A text model's characters, written to cache files on disk (one file per block of paragraphs). */
public final class CachedCharStorage {
    private static final int BLOCK_CHARS = 65536;

    private final String myDirectory;
    private final String myFileExtension;
    private int myBlockCount;

    CachedCharStorage(String directory, String fileExtension) {
        myDirectory = directory;
        myFileExtension = fileExtension;
    }

    public String fileName(int index) {
        return myDirectory + "/" + index + myFileExtension;
    }

    void write(List<String> paragraphs) {
        new File(myDirectory).mkdirs();
        final StringBuilder block = new StringBuilder();
        myBlockCount = 0;
        for (String paragraph : paragraphs) {
            block.append(paragraph).append('\n');
            if (block.length() >= BLOCK_CHARS) {
                writeBlock(block);
            }
        }
        if (block.length() > 0 || myBlockCount == 0) {
            writeBlock(block);
        }
    }

    private void writeBlock(StringBuilder block) {
        final String name = fileName(myBlockCount++);
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(name);
            // Writes UTF-8 text with a newline after each paragraph, unlike FBReader, whose cache
            // blocks hold raw UTF-16 characters.
            stream.write(block.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            throw new CachedCharStorageException("Cannot write " + name + ": " + e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // written or already reported
                }
            }
        }
        block.setLength(0);
    }
}
