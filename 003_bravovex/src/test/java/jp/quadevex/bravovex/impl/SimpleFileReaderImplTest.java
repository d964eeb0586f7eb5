package jp.quadevex.bravovex.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 汎用 File Reader のテスト
 */
public class SimpleFileReaderImplTest {

    /** 判定可能な非ASCIIテキスト */
    static final String TEXT = "日本語のテキストです。\n文字コードを判定します。\n";

    @TempDir
    Path dir;

    Path write(String name, String text, String encoding) throws Exception {
        Path file = dir.resolve(name);
        Files.write(file, text.getBytes(encoding));
        return file;
    }

    @Test
    public void readsLinesAsListAndArrayByNameAndFile() throws Exception {
        Path file = write("sjis.txt", TEXT, "Shift_JIS");
        SimpleFileReaderImpl reader = new SimpleFileReaderImpl();
        assertEquals(Arrays.asList("日本語のテキストです。", "文字コードを判定します。"), reader.read2StringLineList(file.toString()));
        assertEquals("SHIFT_JIS", reader.getEncodingToRead());
        assertArrayEquals(new String[] { "日本語のテキストです。", "文字コードを判定します。" },
                new SimpleFileReaderImpl().read2StringLineArray(file.toFile()));
    }

    @Test
    public void readsCharsAcrossSeveralBlocks() throws Exception {
        Path file = write("utf8.txt", TEXT, "UTF-8");
        SimpleFileReaderImpl reader = new SimpleFileReaderImpl();
        reader.setDefaultArrayLength(5);
        assertEquals(TEXT, new String(reader.read2CharArray(file.toString())));
        assertEquals(TEXT, new String(reader.read2CharArray(file.toFile())));
    }

    @Test
    public void readsBytesConvertedToMs932() throws Exception {
        Path file = write("utf8.txt", TEXT, "UTF-8");
        byte[] expected = TEXT.getBytes("MS932");
        SimpleFileReaderImpl reader = new SimpleFileReaderImpl();
        reader.setDefaultArrayLength(7);
        assertArrayEquals(expected, reader.read2ByteArray(file.toString()));
        assertArrayEquals(expected, new SimpleFileReaderImpl().read2ByteArray(file.toFile()));
    }

    @Test
    public void readsPlainAsciiAndZeroCharsWhole() throws Exception {
        Path ascii = write("ascii.txt", "plain text\n", "US-ASCII");
        assertEquals(Arrays.asList("plain text"), new SimpleFileReaderImpl().read2StringLineList(ascii.toString()));
        String text = "abc\u0000" + TEXT;
        Path file = write("zero.txt", text, "UTF-8");
        SimpleFileReaderImpl reader = new SimpleFileReaderImpl();
        reader.setEncodingToRead("UTF-8");
        assertEquals(text, new String(reader.read2CharArray(file.toString())));
        assertArrayEquals(text.getBytes("MS932"), reader.read2ByteArray(file.toString()));
    }

    @Test
    public void keepsTheFirstEncodingUntilItIsCleared() throws Exception {
        Path utf8 = write("utf8.txt", TEXT, "UTF-8");
        Path sjis = write("sjis.txt", TEXT, "Shift_JIS");
        SimpleFileReaderImpl reader = new SimpleFileReaderImpl();
        reader.read2StringLineList(utf8.toFile());
        assertEquals("UTF-8", reader.getEncodingToRead());
        assertEquals(new String(Files.readAllBytes(sjis), Charset.forName("UTF-8")).split("\n")[0],
                reader.read2StringLineList(sjis.toFile()).get(0));
        reader.setEncodingToRead(null);
        assertEquals("日本語のテキストです。", reader.read2StringLineList(sjis.toFile()).get(0));
        assertEquals("SHIFT_JIS", reader.getEncodingToRead());
    }

    @Test
    public void prefersTheClasspathAndFailsOnMissingFiles() throws Exception {
        SimpleFileReaderImpl reader = new SimpleFileReaderImpl();
        reader.setEncodingToRead("UTF-8");
        String resource = "jp/quadevex/bravovex/impl/SimpleFileReaderImplTest.class";
        assertEquals(getClass().getClassLoader().getResource(resource).openStream().available(),
                reader.getInputStreamFromResourceOrFileSystem(resource).available());
        assertThrows(FileNotFoundException.class, () -> reader.read2StringLineList(dir.resolve("none.txt").toString()));
        assertThrows(FileNotFoundException.class, () -> reader.read2StringLineList(new File(dir.toFile(), "none.txt")));
    }
}
