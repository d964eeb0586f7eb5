/*
 * Times a reflective method call repeated a set number of times and reports the elapsed wall-clock
 * milliseconds through a java.util.logging logger. execute records a start time, runs repeat,
 * records an end time, stores the difference in result and logs it unless printing is switched
 * off. The short overload takes the repetition count and the target from fields set beforehand.
 */
package jp.quadevex.javacpt.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Logger;

import jp.quadevex.javacpt.ComparativePerformanceTest;
import jp.quadevex.javacpt.Printer;

public class ComparativePerformanceTestImpl implements ComparativePerformanceTest, Printer
{
    /**
     * Named after the class, so Logger.getLogger with the same name returns this instance unless
     * setLogger replaces it.
     */
    private Logger logger = Logger.getLogger(ComparativePerformanceTestImpl.class.getName());

    private int executeTimes;

    private Object targetInstance;

    private String testName;

    private boolean printResultFlag = true;

    private long testStart;

    private long testEnd;

    private long result;

    public ComparativePerformanceTestImpl()
    {
    }

    public ComparativePerformanceTestImpl(String testName)
    {
        this.testName = testName;
    }

    /**
     * Relies on setExecuteTimes and setTargetInstance having been called; with the default count
     * of 0 the method is never invoked and the result is the time of an empty loop.
     */
    public long execute(
        Method method,
        Object ... methodParams
    )
    {
        return execute(executeTimes, targetInstance, method, methodParams);
    }

    public long execute(
        int executeTimes,
        Object instance,
        Method method,
        Object ... methodParams
    )
    {
        recordTestStart();
        repeat(executeTimes, instance, method, methodParams);
        recordTestEnd();
        // Differences of currentTimeMillis are whole milliseconds, so very short runs can report
        // 0.
        result = testEnd - testStart;
        printResult();
        return result;
    }

    public long getResult()
    {
        return result;
    }

    public void printResult()
    {
        if (printResultFlag)
        {
            infoPrint(testName + " : " + result + " ms");
        }
    }

    public void infoPrint(String message)
    {
        logger.info(message);
    }

    public void errorPrint(String message)
    {
        logger.severe(message);
    }

    public void recordTestStart()
    {
        testStart = System.currentTimeMillis();
    }

    public void recordTestEnd()
    {
        testEnd = System.currentTimeMillis();
    }

    /**
     * The loop sits inside the try, so the first failing call ends all remaining repetitions. The
     * failure is logged at severe level (for an InvocationTargetException, its cause) and is not
     * rethrown, so execute still times and reports the partial run.
     */
    public void repeat(int executeTimes, Object instance, Method method, Object ... methodParams)
    {
        try
        {
            for (int i = 0; i < executeTimes; i++)
            {
                method.invoke(instance, methodParams);
            }
        }
        catch (InvocationTargetException e)
        {
            errorPrint(testName + " : " + e.getCause());
        }
        catch (IllegalAccessException | IllegalArgumentException e)
        {
            errorPrint(testName + " : " + e);
        }
    }

    public void setPrintResultFlag(boolean printResultFlag)
    {
        this.printResultFlag = printResultFlag;
    }

    public Logger getLogger()
    {
        return logger;
    }

    public void setLogger(Logger logger)
    {
        this.logger = logger;
    }

    public int getExecuteTimes()
    {
        return executeTimes;
    }

    public void setExecuteTimes(int executeTimes)
    {
        this.executeTimes = executeTimes;
    }

    public Object getTargetInstance()
    {
        return targetInstance;
    }

    public void setTargetInstance(Object instance)
    {
        this.targetInstance = instance;
    }

    public String getTestName()
    {
        return testName;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }
}
