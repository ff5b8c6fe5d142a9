/*
 * Describes a file by path, kind code and modification time, and sorts most recently modified
 * first.
 */
package com.ralrito.videomaker.entries;

import java.io.File;

public final class FileItem implements Comparable<FileItem> {

    private final int kind;
    private boolean selected;
    private long lastModified;
    private final String path;

    public FileItem(final String filePath, long lastModified, int kind) {
        this.path = filePath;
        this.lastModified = lastModified;
        this.kind = kind;
        // The passed lastModified is kept only for an empty path. Otherwise it is replaced by
        // File.lastModified(), which is 0 for a missing file.
        if (filePath.length() > 0) {
            this.lastModified = new File(filePath).lastModified();
        }
    }

    // most recently modified first
    @Override
    public int compareTo(FileItem other) {
        // The operands are swapped, so 2000 sorts before 1000. Long.compare avoids overflow from
        // subtraction.
        return Long.compare(other.lastModified, this.lastModified);
    }

    public final boolean isSelected() {
        return selected;
    }

    public final long getLastModified() {
        return lastModified;
    }

    public final int getKind() {
        return kind;
    }

    public final String getPath() {
        return path;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
