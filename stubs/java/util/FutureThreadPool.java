/*
 * Stand-in for the peripheral SDK's FutureThreadPool: one shared thread pool that runs a task
 * and hands back its Future.
 */
package util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FutureThreadPool {
    private static FutureThreadPool instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized FutureThreadPool getInstance() {
        if (instance == null) {
            instance = new FutureThreadPool();
        }
        return instance;
    }

    public <T> Future<T> executeTask(Callable<T> task) {
        return executor.submit(task);
    }
}
