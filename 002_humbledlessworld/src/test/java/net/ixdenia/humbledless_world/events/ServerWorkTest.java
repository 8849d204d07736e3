/*
 * Queues two actions with PlayerManager.queueServerWork and steps server ticks. A delay of 3 runs
 * once, exactly on the third tick. A delay of 0 never runs.
 */
package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import net.ixdenia.humbledless_world.Host;
import org.junit.jupiter.api.Test;

/** Work queued with PlayerManager.queueServerWork runs on the server ticks the host posts. */
class ServerWorkTest {
    @Test
    void actionRunsOnceAfterExactlyItsTicksAndOneQueuedWithZeroNever() {
        Host host = new Host();
        AtomicInteger runs = new AtomicInteger(), neverRuns = new AtomicInteger();
        PlayerManager.queueServerWork(3, runs::incrementAndGet);
        PlayerManager.queueServerWork(0, neverRuns::incrementAndGet);
        // After two ticks, one short of the delay, nothing has run yet.
        host.tick(2);
        assertEquals(0, runs.get());
        host.tick(1);
        assertEquals(1, runs.get());
        // Twenty more ticks show the action does not repeat.
        host.tick(20);
        assertEquals(1, runs.get());
        assertEquals(0, neverRuns.get());
    }
}
