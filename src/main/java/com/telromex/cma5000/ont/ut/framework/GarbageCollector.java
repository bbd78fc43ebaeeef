package com.telromex.cma5000.ont.ut.framework;

/**
 * Static helper for requesting a garbage collection run.
 *
 */

class GarbageCollector
{
    private GarbageCollector()
    {
    }

    /*
     * Asks the runtime to run the garbage collector.
    */
    static void gc()
    {
        // This is only a request, and the JVM may skip the collection entirely.
        Runtime.getRuntime().gc();
    }
}
