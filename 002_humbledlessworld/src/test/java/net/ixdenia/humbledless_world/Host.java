package net.ixdenia.humbledless_world;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Paths;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import standin.ModHost;

/** Plays the host in tests: the program is started once per JVM through the launcher; each test gets a fresh server. */
public final class Host {
    public final MinecraftServer server;
    public final ServerLevel level;

    /**
     * Each Host builds its own config handle and server, so no state held by these objects carries
     * from one test to the next.
     */
    public Host() {
        ModHost.start();
        // The program's config saves each change and then reloads itself from the file, reading as empty for that
        // moment; tests read and change a copy of the same file that is neither saved nor reloaded.
        Config.config = CommentedFileConfig.builder(Paths.get("config/humbledless_world-config.toml")).sync().build();
        Config.config.load();
        server = new MinecraftServer();
        level = server.getLevel(Level.OVERWORLD);
    }

    public ServerPlayer player(BlockPos pos) {
        ServerPlayer player = new ServerPlayer(server, level, "Steve");
        // The half-block offsets stand the player in the middle of the block rather than on its
        // corner.
        player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(player);
        return player;
    }

    public void tick(int ticks) {
        // The supplier always answers true, and the ticks run back to back with no wait between
        // them.
        for (int i = 0; i < ticks; i++) server.tickServer(() -> true);
    }
}
