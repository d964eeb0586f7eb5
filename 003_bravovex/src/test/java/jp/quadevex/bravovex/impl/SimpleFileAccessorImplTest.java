/*
 * Exercises the file accessor in a JUnit temporary directory: path splitting, copy, move, rename,
 * delete, touch, and the IOException each failing operation raises. One test also reads the Linux
 * /proc/self/fd listing to check that copying leaves no descriptor open on the temp directory.
 */
package jp.quadevex.bravovex.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ファイルアクセッサ のテスト
 */
public class SimpleFileAccessorImplTest {

    @TempDir
    Path dir;

    SimpleFileAccessorImpl accessor = new SimpleFileAccessorImpl();

    @Test
    public void splitsDirnameAndBasename() {
        // dirname keeps the trailing separator and returns an empty string when the path has no
        // directory part; basename ignores a trailing slash.
        assertEquals("a" + File.separator + "b" + File.separator, accessor.dirname("a/b/c.txt"));
        assertEquals("", accessor.dirname("c.txt"));
        assertEquals("c.txt", accessor.basename(new File("a/b/c.txt")));
        assertEquals("b", accessor.basename("a/b/"));
    }

    @Test
    public void copiesMovesRenamesAndDeletes() throws Exception {
        Path from = Files.writeString(dir.resolve("a.txt"), "data");
        accessor.copy(from.toString(), dir.resolve("b.txt").toString());
        assertEquals("data", Files.readString(dir.resolve("b.txt")));

        Files.createDirectory(dir.resolve("sub"));
        accessor.move(from.toFile(), dir.resolve("sub/c.txt").toString());
        assertFalse(Files.exists(from));
        assertEquals("data", Files.readString(dir.resolve("sub/c.txt")));

        // Only the final element of the new name counts: the file stays in sub and is renamed to
        // d.txt.
        accessor.rename(dir.resolve("sub/c.txt").toString(), "other/d.txt");
        assertTrue(Files.exists(dir.resolve("sub/d.txt")));

        accessor.delete(dir.resolve("b.txt").toString());
        assertFalse(Files.exists(dir.resolve("b.txt")));
    }

    @Test
    public void failuresBecomeIOExceptions() {
        String missing = dir.resolve("none.txt").toString();
        // Deleting a missing file fails with the full path in the message instead of returning
        // quietly.
        assertEquals("Cannot delete file : " + missing,
                assertThrows(IOException.class, () -> accessor.delete(missing)).getMessage());
        assertThrows(IOException.class, () -> accessor.move(missing, dir.resolve("x.txt").toString()));
        assertThrows(IOException.class, () -> accessor.rename(new File(missing), "x.txt"));
    }

    @Test
    public void copyClosesBothFiles() throws Exception {
        Path from = Files.writeString(dir.resolve("a.txt"), "data");
        accessor.copy(from.toString(), dir.resolve("b.txt").toString());
        accessor.copy(from.toFile(), dir.resolve("c.txt").toString());
        assertEquals("data", Files.readString(dir.resolve("c.txt")));
        // Each entry is a symbolic link to an open file; toRealPath makes the temp path comparable
        // with the resolved link targets, and a count of zero means both copy overloads closed
        // their input and output.
        try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
            String open = dir.toRealPath().toString();
            assertEquals(0, fds.filter(fd -> open.equals(parentOf(fd))).count());
        }
    }

    /**
     * Returns null for descriptors whose link cannot be read or whose target has no parent, so
     * they never match.
     */
    static String parentOf(Path fd) {
        try {
            return Files.readSymbolicLink(fd).getParent().toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void touchCreatesAFileOrKeepsItsContent() throws Exception {
        Path file = dir.resolve("t.txt");
        accessor.touch(file.toString());
        assertEquals(0, Files.size(file));
        Files.writeString(file, "data");
        // Setting the time to the epoch makes any later touch show up as a larger timestamp, while
        // the content check shows touch does not truncate.
        Files.setLastModifiedTime(file, FileTime.fromMillis(0));
        accessor.touch(file.toString());
        assertEquals("data", Files.readString(file));
        assertTrue(Files.getLastModifiedTime(file).toMillis() > 0);
        Files.setLastModifiedTime(file, FileTime.fromMillis(0));
        accessor.touch(file.toFile());
        assertEquals("data", Files.readString(file));
        assertTrue(Files.getLastModifiedTime(file).toMillis() > 0);
    }
}
