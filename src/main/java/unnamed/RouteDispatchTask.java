/*
 * Runnable that drains two queues through one processor with a shared context. It drains the "to"
 * queue first and then the "of" queue, passing each label along with its queue.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RouteDispatchTask implements Runnable {
    public final QueueProcessor processor;
    public final DrainContext context;
    public final ArrayDeque toQueue;
    public final ArrayDeque ofQueue;

    public RouteDispatchTask(QueueProcessor queueProcessor, DrainContext drainContext, ArrayDeque arrayDeque, ArrayDeque arrayDeque2) {
        this.processor = queueProcessor;
        this.context = drainContext;
        this.toQueue = arrayDeque;
        this.ofQueue = arrayDeque2;
    }

    @Override
    public final void run() {
        QueueProcessor queueProcessor = this.processor;
        DrainContext drainContext = this.context;
        ArrayDeque arrayDeque = this.toQueue;
        queueProcessor.drain(drainContext, arrayDeque, "to");
        ArrayDeque arrayDeque2 = this.ofQueue;
        // Runs only after the first drain returns; an exception from the first drain means this
        // queue is not drained.
        queueProcessor.drain(drainContext, arrayDeque2, "of");
    }
}
