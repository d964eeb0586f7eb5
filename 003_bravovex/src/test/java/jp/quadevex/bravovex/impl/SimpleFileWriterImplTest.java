/*
 * Checks each overload of the file writer with an explicit MS932 encoding and CRLF line break, and
 * its rule for empty input.
 */
package jp.quadevex.bravovex.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 汎用Writer のテスト
 */
public class SimpleFileWriterImplTest {

    @TempDir
    Path dir;

    @Test
    public void writesLinesListTextAndBytes() throws Exception {
        Path file = dir.resolve("out.txt");
        SimpleFileWriterImpl writer = new SimpleFileWriterImpl();
        writer.setFile(file.toString());
        writer.setEncoding("MS932");
        writer.setLineBreak("\r\n");

        writer.write(new String[] { "一行目", "二行目" });
        assertArrayEquals("一行目\r\n二行目\r\n".getBytes("MS932"), Files.readAllBytes(file));
        // Each write replaces the file instead of appending, so only the newest output remains.
        writer.write(Arrays.asList("三行目"));
        assertArrayEquals("三行目\r\n".getBytes("MS932"), Files.readAllBytes(file));
        writer.write("text");
        // ASCII text reads the same in MS932 and UTF-8, so the default readString decoding is
        // enough.
        assertEquals("text\r\n", Files.readString(file));
        writer.write(new byte[] { 1, 2, 3 });
        assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file));
    }

    @Test
    public void emptyLinesCreateNoFileButEmptyAnExistingOne() throws Exception {
        Path file = dir.resolve("out.txt");
        SimpleFileWriterImpl writer = new SimpleFileWriterImpl();
        writer.setFile(file.toString());
        // An empty array creates no file, but when the file already exists it is opened for
        // writing and truncated to zero bytes.
        writer.write(new String[0]);
        assertFalse(Files.exists(file));
        Files.writeString(file, "old");
        writer.write(new String[0]);
        assertEquals(0, Files.size(file));
    }
}
