/*
 * Runs the sample programs end to end and checks what they print, write or log. Console output is
 * captured by out, and the system properties and logger handlers a test changes are restored in
 * finally blocks so later tests see the original state.
 */
package sample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.biojava.bio.symbol.AlphabetManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.quadevex.javacpt.impl.ComparativePerformanceTestImpl;
import nsdb.NucFeatureWriterServant;
import type.DbXref;

public class SamplesTest {
    interface Main {
        void run() throws Exception;
    }

    /**
     * Captures everything main prints as UTF-8 text; System.out is restored even if main throws,
     * and CRLF is folded to LF so expected strings use \n on every platform.
     */
    static String out(Main main) throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            main.run();
        } finally {
            System.setOut(saved);
        }
        return buffer.toString("UTF-8").replace("\r\n", "\n");
    }

    @TempDir
    Path dir;

    @Test
    public void readerSamplePrintsLinesAndDirname() throws Exception {
        // Resolves the directory the test classes were loaded from, so the input file sits on the
        // classpath next to them.
        Path classes = Paths.get(SamplesTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path hoge = classes.resolve("bravovex/hoge.txt");
        Files.createDirectories(hoge.getParent());
        Files.write(hoge, "ほげのテキスト\nふー\n".getBytes("UTF-8"));
        assertEquals("ほげのテキスト\nふー\nhoge" + File.separator + "\n", out(() -> bravovex.SimpleFileReaderSample.main(new String[0])));
    }

    @Test
    public void bufferedWriterSampleWritesRecords() throws Exception {
        String userDir = System.getProperty("user.dir");
        Files.createDirectories(dir.resolve("src/main/java/bufferedwriter"));
        // The output lands under user.dir, so the property points at the temp directory, whose
        // src/main/java/bufferedwriter folder must already exist.
        System.setProperty("user.dir", dir.toString());
        try {
            bufferedwriter.Sample.main(new String[0]);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        String text = Files.readString(dir.resolve("src/main/java/bufferedwriter/sample.txt"));
        // split drops trailing empty strings, so this counts 17 CRLF-separated records, the last
        // one with no line break after it, as the next check confirms.
        assertEquals(17, text.split("\r\n").length);
        assertTrue(text.endsWith("\r\nPUSN,9992220000000002"));
    }

    @Test
    public void personAndPrinterSamplesPrint() throws Exception {
        assertEquals("山田太郎\n", out(() -> PersonMain.main(new String[0])));
        assertEquals("hoge\nfoo\n", out(() -> ojt.PrinterSample.main(new String[0])));
    }

    @Test
    public void alphabetSampleFindsTheAlphabets() throws Exception {
        biojava.AlphabetSample.main(new String[0]);
        assertEquals(4, ((org.biojava.bio.symbol.FiniteAlphabet) AlphabetManager.alphabetForName("DNA")).size());
    }

    @Test
    public void putSampleShowsThreeResults() throws Exception {
        List<String> messages = new ArrayList<String>();
        // Logger.getLogger returns the same instance for the same name, so this handler sees the
        // info messages the timing class logs through its default logger.
        Logger logger = Logger.getLogger(ComparativePerformanceTestImpl.class.getName());
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            sample.map.Put.main(new String[0]);
        } finally {
            logger.removeHandler(handler);
        }
        // Three timed runs are expected, the third timing ConcurrentHashMap in whole milliseconds.
        assertEquals(3, messages.size());
        assertTrue(messages.get(2).matches("class java.util.concurrent.ConcurrentHashMap : \\d+ ms"));
    }

    @Test
    public void corbaSampleTalksToTheStandInServer() throws Exception {
        // serve returns the reference text, which is written to a file just as the sample expects
        // to read it.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], NucFeatureWriterServant.loopback());
        try {
            Path ior = dir.resolve("feature.ior");
            Files.writeString(ior, NucFeatureWriterServant.serve(orb,
                    new NucFeatureWriterServant("F0001", new DbXref[] { new DbXref("EMBL", "X12345") })));
            String printed = out(() -> corba.NucFeatureWriterSample.main(new String[] { ior.toString() }));
            // Version 1 before any write and version 3 after the two accepted writes; the stale
            // setKey is reported with the exception's repository ID as its message.
            assertTrue(printed.startsWith("feature : F0001 version 1\nsequence : EMBL:X12345\nkey : CDS\n"
                    + "location : 120..480 complement\n/gene=\"abcA\"\n"), printed);
            assertTrue(printed.endsWith("version : 3\nstale write : IDL:nsdb/OutOfDate:1.0\n"), printed);
        } finally {
            orb.destroy();
        }
    }
}
