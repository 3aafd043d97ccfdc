// Stand-in for Forge's ParallelDispatchEvent: only what heaven_block uses.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/**
 * A lifecycle event on the mod bus. Work given to {@link #enqueueWork(Runnable)} is kept and run by the loader
 * after the event has been dispatched, on the loading thread.
 */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<Runnable>();
    private final List<CompletableFuture<Void>> futures = new ArrayList<CompletableFuture<Void>>();

    public synchronized CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<Void>();
        work.add(runnable);
        futures.add(future);
        return future;
    }

    /** Runs the queued work in order and completes each future; called by the loader after dispatch. */
    public void runEnqueuedWork() {
        while (true) {
            Runnable next;
            CompletableFuture<Void> future;
            synchronized (this) {
                if (work.isEmpty()) {
                    return;
                }
                next = work.remove(0);
                future = futures.remove(0);
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
                throw e;
            } catch (Error e) {
                future.completeExceptionally(e);
                throw e;
            }
            future.complete(null);
        }
    }
}
