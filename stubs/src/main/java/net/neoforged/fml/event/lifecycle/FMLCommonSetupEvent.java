// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Setup after registration; work handed to enqueueWork runs on the main thread once the event is done (see runEnqueuedWork). */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * If a task throws, its future never completes and the later tasks and the clear are skipped;
     * in NeoForge the future completes exceptionally.
     */
    public CompletableFuture<Void> enqueueWork(Runnable task) { CompletableFuture<Void> done = new CompletableFuture<>(); work.add(() -> { task.run(); done.complete(null); }); return done; }
    public void runEnqueuedWork() { work.forEach(Runnable::run); work.clear(); }
}
