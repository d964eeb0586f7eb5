package jp.quadevex.javacpt;

import java.lang.reflect.Method;
import java.util.logging.Logger;

public interface ComparativePerformanceTest
{
    long execute(
        Method method,
        Object ... methodParams
    );

    /**
     * The helper passes the stored getExecuteTimes and getTargetInstance values here and hands the
     * returned long straight back to its own callers.
     */
    long execute(
        int executeTimes,
        Object instance,
        Method method,
        Object ... methodParams
    );

    long getResult();

    void printResult();

    void errorPrint(String message);

    void recordTestStart();

    void recordTestEnd();

    void repeat(int executeTimes, Object instance, Method method, Object ... methodParams);

    void setPrintResultFlag(boolean printResultFlag);

    Logger getLogger();

    void setLogger(Logger logger);

    int getExecuteTimes();

    void setExecuteTimes(int executeTimes);

    Object getTargetInstance();

    void setTargetInstance(Object instance);

    String getTestName();

    void setTestName(String testName);
}
