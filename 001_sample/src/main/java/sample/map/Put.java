/*
 * Compares Map.put on a Hashtable, a HashMap and a ConcurrentHashMap, giving each its own
 * ComparativePerformanceTest with the same count of 100000, a Put instance, the reflected static
 * put method and that map as the only argument.
 */
package sample.map;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.quadevex.javacpt.ComparativePerformanceTest;
import jp.quadevex.javacpt.impl.ComparativePerformanceTestImpl;

public class Put {
    public static void main(final String[] args) throws Exception {
        int executeTimes = 100000;
        Object testTarget = new Put();
        // getMethod sees only public methods and needs the parameter type to be exactly Map.
        Method method = Put.class.getMethod("put", Map.class);
        Map<Object, Object> mapForT = new Hashtable<Object, Object>();
        ComparativePerformanceTest test = new ComparativePerformanceTestImpl(Hashtable.class.toString());
        test.execute(executeTimes, testTarget, method, new Object[]{mapForT});

        Map<Object, Object> mapForM = new HashMap<Object, Object>();
        ComparativePerformanceTest test2 = new ComparativePerformanceTestImpl(HashMap.class.toString());
        test2.execute(executeTimes, testTarget, method, new Object[]{mapForM});

        Map<Object, Object> mapForC = new ConcurrentHashMap<Object, Object>();
        ComparativePerformanceTest test3 = new ComparativePerformanceTestImpl(ConcurrentHashMap.class.toString());
        test3.execute(executeTimes, testTarget, method, new Object[]{mapForC});
    }

    public static void put(final Map<Object, Object> map) {
        // Every call reuses one key, so a map holds a single entry however often this runs.
        map.put("hoge", "foo");
    }
}
