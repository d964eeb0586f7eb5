/*
 * Drives the helper's invoke overloads against a small target whose methods leave visible traces,
 * with each test object set for three repetitions. A capturing log handler records every message
 * so timing and error reports can be checked.
 */
package jp.quadevex.javacpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

public class ComparativePerformanceTestHelperTest
{
    public static class Target
    {
        public int count;
        public String joined = "";

        public void tick()
        {
            count++;
        }

        public void add(String s, Integer n)
        {
            joined += s + n;
        }

        public void add(Number n)
        {
            count += n.intValue();
        }

        public void fail()
        {
            throw new IllegalStateException("broken");
        }
    }

    final List<LogRecord> records = new ArrayList<LogRecord>();

    /**
     * The anonymous logger does not forward to parent handlers, so records holds exactly what the
     * test object logged.
     */
    ComparativePerformanceTest init(Target target)
    {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler()
        {
            public void publish(LogRecord record)
            {
                records.add(record);
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        });
        return ComparativePerformanceTestHelper.initialize(3, target, logger);
    }

    @Test
    public void invokesByNameMethodAndTypes() throws Exception
    {
        Target target = new Target();
        ComparativePerformanceTest test = init(target);

        long elapsed = ComparativePerformanceTestHelper.invoke(test, "tick", "tick");
        assertEquals(3, target.count);
        assertEquals(elapsed, test.getResult());
        assertEquals("tick : " + elapsed + " ms", records.get(0).getMessage());

        // add(String, Integer) runs three times, appending a1 each time.
        ComparativePerformanceTestHelper.invoke(test, "method", Target.class.getMethod("add", String.class, Integer.class), "a", 1);
        assertEquals("a1a1a1", target.joined);

        // The explicit type array selects add(Number); three calls with 2 raise count from 3 to 9.
        ComparativePerformanceTestHelper.invoke(test, "types", "add", new Class<?>[] { Number.class }, new Object[] { 2 });
        assertEquals(9, target.count);
        assertEquals("types", test.getTestName());
    }

    @Test
    public void splitsLeadingTypesFromParameters() throws Exception
    {
        Target target = new Target();
        ComparativePerformanceTest test = init(target);

        // With no leading Class arguments, the signature is taken from the argument values, String
        // and Integer here.
        ComparativePerformanceTestHelper.invoke(test, "objects", "add", "b", 2);
        // Leading Class arguments are split off as the parameter types and the rest are passed as
        // values.
        ComparativePerformanceTestHelper.invoke(test, "classes", "add", String.class, Integer.class, "c", 3);
        ComparativePerformanceTestHelper.invoke(test, "array", "add", new Class<?>[] { Number.class }, 1);
        assertEquals("b2b2b2c3c3c3", target.joined);
        assertEquals(3, target.count);

        // Three declared types with one value is rejected with IllegalArgumentException, and a
        // Long argument matches no add overload.
        assertThrows(IllegalArgumentException.class,
            () -> ComparativePerformanceTestHelper.invoke(test, "bad", "add", String.class, Integer.class, Long.class, "c"));
        assertThrows(NoSuchMethodException.class,
            () -> ComparativePerformanceTestHelper.invoke(test, "none", "add", 1L));
    }

    @Test
    public void reportsFailuresAndHonoursThePrintFlag() throws Exception
    {
        ComparativePerformanceTest test = init(new Target());
        test.setPrintResultFlag(false);

        // With printing off, the only record is the severe one, and the single entry shows the
        // failing call was not repeated.
        ComparativePerformanceTestHelper.invoke(test, "fail", "fail");
        assertEquals(1, records.size());
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        assertTrue(records.get(0).getMessage().contains("broken"));
    }
}
