/*
 * Shared bounded executor for AbstractJob instances; execute() wraps each job so its before and
 * after hooks run around run() on a pool thread.
 */
package de.pelreza.utils.jobs;

import de.pelreza.resources.Constants;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StaticThreadPool implements Constants {

    private static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    private static final ArrayBlockingQueue<Runnable> workQueue =
            new ArrayBlockingQueue<>(64);

    /**
     * Two core threads, growing to five only once the 64-slot queue is full, with the extra
     * threads ending after 10 idle seconds.
     */
    private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(2,
                    5, 10, TIME_UNIT, workQueue);

    static {
        // With all five threads busy and 64 jobs queued, a new job is dropped silently.
        threadPool.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
            }
        });
    }

    public static void execute(final AbstractJob r) {
        try {
            // A job that is still running is skipped, so its runs never overlap.
            threadPool.execute(() -> {
                if (r.beforeExecute()) {
                    try {
                        r.run();
                    } finally {
                        // In finally so that a throwing run() still clears RUNNING and the job can
                        // run again.
                        r.afterExecute();
                    }
                }
            });
        } catch (Exception exc) {
        }
    }
}
