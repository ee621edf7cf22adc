/*
 * Makes numbered daemon threads for an executor's pool.
 */
package com.ibm.evo.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads named after the pool, so that the web application can stop without shutting
 * the executors down.
 */
public class DaemonThreadFactory implements ThreadFactory
{
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(String name)
    {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r)
    {
        // incrementAndGet starts at 1 and is atomic, so a pool named poll gets poll-1, poll-2 and
        // so on, with no number repeated under concurrent calls.
        Thread t = new Thread(r, name + "-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
