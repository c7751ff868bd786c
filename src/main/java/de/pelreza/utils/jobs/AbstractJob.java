/*
 * Base for jobs run on StaticThreadPool: execute() queues the job, and the pool wraps run()
 * between beforeExecute() and afterExecute(), which track status, timestamps and duration so a
 * second run is skipped while one is RUNNING.
 */
package de.pelreza.utils.jobs;

import de.pelreza.resources.Constants;

public abstract class AbstractJob implements Runnable, Constants {

    /**
     * Holds the negated start time during a run, then elapsed milliseconds: a start at 1000 stores
     * -1000, and a finish at 1250 gives 1250 - 1000 = 250.
     */
    private long duration = 0;
    private long lastBeforeExecute = 0;
    private long lastAfterExecute = 0;

    protected Status status = Status.WAITING;

    public enum Status {

        WAITING,
        RUNNING,
        FINISHED,
        FAILED
    }

    public final void execute() {
        StaticThreadPool.execute(this);
    }

    /*
    * before and afterExecute are called within the threadpool
    * methods are synchronized so they are only processed one at a time
    */

    protected synchronized boolean beforeExecute() {
        lastBeforeExecute = System.currentTimeMillis();
        if (status == Status.RUNNING) {
            return false;
        }

        status = Status.RUNNING;
        duration = System.currentTimeMillis() * -1;
        return true;
    }

    protected synchronized void afterExecute() {
        lastAfterExecute = System.currentTimeMillis();
        // Only RUNNING becomes FINISHED, so a status such as FAILED set during run() is kept.
        if (status == Status.RUNNING)
            status = Status.FINISHED;

        if (duration < 0) {
            duration = System.currentTimeMillis() - (duration * -1);
        }
    }

    public String getName() {
        return getClass().getName();
    }

    @Override
    public String toString() {
        return getName();
    }
}
