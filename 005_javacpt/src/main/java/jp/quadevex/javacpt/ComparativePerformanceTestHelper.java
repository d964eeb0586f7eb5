/*
 * Runs comparative performance tests by configuring a ComparativePerformanceTest backed by
 * ComparativePerformanceTestImpl and then executing a reflected method on its target. The
 * initialize overloads store a repeat count, a target object and, in one overload, a Logger on a
 * new test. The invoke overloads look up a public method on the target's runtime class and pass it
 * to the test's execute call. Every overload that takes a method name ends in the overload that
 * takes a Method, which sets the test name first. invoke reads the target instance and the execute
 * count back from the test, so both need to be set before it is called.
 */
package jp.quadevex.javacpt;

import java.lang.reflect.Method;
import java.util.logging.Logger;

import jp.quadevex.javacpt.impl.ComparativePerformanceTestImpl;

public class ComparativePerformanceTestHelper
{
    /**
     * This overload leaves the logger unset; use the three-argument overload to attach one.
     */
    public static ComparativePerformanceTest initialize(int executeTimes, Object instance)
    {
        ComparativePerformanceTest test = new ComparativePerformanceTestImpl();
        test.setExecuteTimes(executeTimes);
        test.setTargetInstance(instance);
        return test;
    }

    public static ComparativePerformanceTest initialize(int executeTimes, Object instance, Logger logger)
    {
        ComparativePerformanceTest test = new ComparativePerformanceTestImpl();
        test.setExecuteTimes(executeTimes);
        test.setTargetInstance(instance);
        test.setLogger(logger);
        return test;
    }

    public static long invoke(
        ComparativePerformanceTest test,
        String testName,
        String methodName
    ) throws NoSuchMethodException
    {
        // The typed null reaches the varargs overload as a null array, so the lookup finds the
        // public method with no parameters.
        return invoke(test, testName, methodName, (Object [])null);
    }

    public static long invoke(
        ComparativePerformanceTest test,
        String testName,
        Method method,
        Object ... methodParams
    )
    {
        test.setTestName(testName);
        // The count and target are the ones stored by initialize, and the return value is whatever
        // execute reports.
        return test.execute(test.getExecuteTimes(), test.getTargetInstance(), method, methodParams);
    }

    public static long invoke(
        ComparativePerformanceTest test,
        String testName,
        String methodName,
        Class<?>[] methodParamTypes,
        Object[] methodParams
    ) throws NoSuchMethodException
    {
        // getMethod matches only public methods of the runtime class, including inherited ones,
        // and throws NoSuchMethodException when nothing matches exactly.
        Method method = test.getTargetInstance().getClass().getMethod(methodName, methodParamTypes);
        return invoke(test, testName, method, methodParams);
    }

    public static long invoke(
        ComparativePerformanceTest test,
        String testName,
        String methodName,
        Object ... methodParamTypesOrParamObjects
    ) throws NoSuchMethodException
    {
        // A null array keeps the types null, which getMethod treats as an empty parameter list.
        Class<?>[] methodParamTypes = null;

        if (methodParamTypesOrParamObjects != null)
        {
            int paramLen = methodParamTypesOrParamObjects.length;
            // Sized for every element, because the types may be inferred one per argument; the
            // types-first form trims it later.
            methodParamTypes = new Class[paramLen];

            boolean methodParamTypesAccepted = false;

            for (int i = 0; i < paramLen; i++)
            {
                // a Class[] element holds the param types; the remaining elements are the params
                if (methodParamTypesOrParamObjects[i] != null && methodParamTypesOrParamObjects[i] instanceof Class[])
                {
                    // For example, ("m", new Class[]{int.class}, 5) gives types {int} and
                    // arguments {5}.
                    methodParamTypes = (Class [])methodParamTypesOrParamObjects[i];

                    // The arguments are copied from index 1 onward, so this form expects the
                    // Class[] as the first element.
                    Object[] methodParams = new Object [paramLen - 1];

                    if (methodParamTypesOrParamObjects.length > 0)
                    {
                        for (int j = 1; j < paramLen; j++)
                        {
                            methodParams[j - 1] = methodParamTypesOrParamObjects[j];
                        }
                    }

                    return invoke(test, testName, methodName, methodParamTypes, methodParams);
                }

                if (methodParamTypesOrParamObjects[i] != null && methodParamTypesOrParamObjects[i] instanceof Class)
                {
                    methodParamTypes[i] = (Class)methodParamTypesOrParamObjects[i];
                    // Once a Class element has been seen, the next non-Class element marks where
                    // the argument values begin.
                    methodParamTypesAccepted = true;
                }

                else
                {
                    // leading Class elements are the param types, the second half are the params
                    if (methodParamTypesAccepted)
                    {
                        // For (int.class, String.class, 5, "x"), the first non-Class element is at
                        // index 2, which equals 4 / 2, so two types pair with two arguments; (5,
                        // int.class, 3) throws instead.
                        if (i != paramLen / 2)
                        {
                            throw new IllegalArgumentException("It is interpreted as specified param type if first element was Class object.");
                        }

                        int methodParamTypesLen = methodParamTypes.length;

                        int methodParamTypesNewLen = methodParamTypesLen;

                        // Slots from the first non-Class index onward were never filled, so the
                        // first null sets the trimmed length.
                        for (int j = 0; j < methodParamTypesLen; j++)
                        {
                            if (methodParamTypes[j] == null)
                            {
                                methodParamTypesNewLen = j;
                                break;
                            }
                        }

                        Class<?>[] methodParamTypesTmp = new Class[methodParamTypesNewLen];

                        for (int j = 0; j < methodParamTypesNewLen; j++)
                        {
                            methodParamTypesTmp[j] = methodParamTypes[j];
                        }

                        methodParamTypes = methodParamTypesTmp;

                        // Everything from the first non-Class element to the end is passed as an
                        // argument.
                        Object[] methodParams = new Object [paramLen - i];

                        if (methodParamTypesOrParamObjects.length > 0)
                        {
                            for (int j = i; j < paramLen; j++)
                            {
                                methodParams[j - i] = methodParamTypesOrParamObjects[j];
                            }
                        }

                        return invoke(test, testName, methodName, methodParamTypes, methodParams);
                    }
                    if (methodParamTypesOrParamObjects[i] == null)
                    {
                        methodParamTypes[i] = Object.class;
                    }
                    else
                    {
                        // Types are inferred from runtime classes, so an argument of 5 is looked
                        // up as Integer rather than int, and null is looked up as Object.
                        methodParamTypes[i] = methodParamTypesOrParamObjects[i].getClass();
                    }
                }
            }
        }

        Method method = test.getTargetInstance().getClass().getMethod(methodName, methodParamTypes);
        // Reached when no types-first form was detected; the whole array is passed as the
        // arguments.
        return invoke(test, testName, method, methodParamTypesOrParamObjects);
    }
}
