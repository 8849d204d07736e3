/*
 * Tests the Spirit of Humbledless boss: its first phase and boss bar, its config-driven health,
 * armor and strength, which hits hurt it, its outline and phase changes with health, its strikes
 * per phase, its long attacks, and its drops and advancements. The spirit reads the static
 * Config.config when it is added, so each test installs a fresh config in @BeforeEach and puts the
 * loaded one back afterwards. A helper's config call must therefore come before spirit() adds the
 * entity. Helpers build a grass field with a spirit, a sturdy player, the value of the mod's armor
 * attribute, and the private boss bar read by reflection.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;
import net.ixdenia.humbledless_world.entities.technical.SpiritPlanteraFangsEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Spirit of Humbledless, the boss, whose config values apply, and the soul stealer arrow against it. */
class SpiritOfHumbledlessTest {
    private final Host host = new Host();
    /**
     * Taken when the test instance is built, before defaults() replaces the config, so the restore
     * puts back the one that was loaded.
     */
    private final FileConfig loaded = Config.config;

    /**
     * The spirit reads the config as it is added. The tests give it an unsaved config of their own:
     * the loaded one reloads its file when it changes, and its own first writes can leave it empty
     * for a moment right after the start.
     */
    private static void config(int hp, int armor, int strength) {
        // A new config on a file in the temp directory; the values below are set in memory only
        // and never read from the file.
        Config.config = CommentedFileConfig.builder(Path.of(System.getProperty("java.io.tmpdir"), "spirit-test-config.toml")).sync().build();
        Config.config.set("Optimization.turn_optimization_mode", false);
        Config.config.set("BOSS_Attributes.spirit_of_humbledless_hp", hp);
        Config.config.set("BOSS_Attributes.spirit_of_humbledless_armor", armor);
        Config.config.set("BOSS_Attributes.spirit_of_humbledless_strength", strength);
    }

    @BeforeEach
    void defaults() {
        // 500, 10 and 10 are the values the config test treats as the defaults.
        config(500, 10, 10);
    }

    @AfterEach
    void restoreTheLoadedConfig() {
        Config.config = loaded;
    }

    /** A spirit summoned on a grass field; a phase other than null is the one it was saved with. */
    private SpiritOfHumbledlessEntity spirit(String phase) {
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) host.level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        SpiritOfHumbledlessEntity spirit = HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get().create(host.level);
        // The phase is set before the spirit is added, so it is added as a saved spirit in that
        // phase.
        if (phase != null) spirit.setDataPhase(phase);
        spirit.moveTo(0.5, 64, 0.5);
        host.level.addFreshEntity(spirit);
        return spirit;
    }

    /** A player with the given attack damage, firm on its feet and with enough health to stand a long fight. */
    private ServerPlayer player(int x, double attackDamage) {
        ServerPlayer player = host.player(new BlockPos(x, 64, 0));
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(attackDamage);
        // Full knockback resistance keeps the player where it was placed, so the distances the
        // tests rely on hold.
        player.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
        // The maximum is raised first, because setHealth clamps the value to the maximum health.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        player.setHealth(1000);
        return player;
    }

    private boolean tickUntil(BooleanSupplier done, int max) {
        // Checks before each tick and returns the final check so the caller can assert it with a
        // message.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) host.tick(1);
        return done.getAsBoolean();
    }

    private static double armor(SpiritOfHumbledlessEntity spirit) {
        // The mod's own armor attribute: the tests show a hit of at most this value is absorbed
        // whole, and a larger one loses this much.
        return spirit.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get());
    }

    private static ServerBossEvent bossBar(SpiritOfHumbledlessEntity spirit) throws ReflectiveOperationException {
        // The boss bar is a private field, read by reflection to check its name, color, players
        // and progress.
        Field field = SpiritOfHumbledlessEntity.class.getDeclaredField("bossInfo");
        field.setAccessible(true);
        return (ServerBossEvent) field.get(spirit);
    }

    @Test
    void summonedItTakesAPhaseAndShowsItsBossBarToThePlayersWhoSeeIt() throws Exception {
        SpiritOfHumbledlessEntity spirit = spirit(null);
        // Just after being added it is in the flower phase, with its spawn animation running.
        assertEquals("flower", spirit.getPhase());
        assertTrue(spirit.spawnAnimationState.isStarted());
        host.tick(30);
        // After 30 ticks it has moved on to one of the three fighting phases.
        assertTrue(List.of("plantera", "brute", "haphararoom").contains(spirit.getPhase()), spirit.getPhase());
        host.tick(1);
        assertFalse(spirit.spawnAnimationState.isStarted(), "the spawn pose ends with the flower phase");
        ServerBossEvent bar = bossBar(spirit);
        assertEquals(Component.translatable("name.humbledless_world_spirit").getContents(), bar.getName().getContents());
        // The bar is pink in advanced mode and purple otherwise.
        assertEquals(spirit.isAdvancedMode() ? BossEvent.BossBarColor.PINK : BossEvent.BossBarColor.PURPLE, bar.getColor());
        ServerPlayer player = player(30, 0);
        spirit.startSeenByPlayer(player);
        assertEquals(List.of(player), List.copyOf(bar.getPlayers()));
        // Armor plus half the maximum health loses exactly half the health after armor: for
        // example, with 500 health and 10 armor, a hit of 260 takes 250.
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(armor(spirit) + spirit.getMaxHealth() / 2);
        player.attack(spirit);
        host.tick(1);
        // After one tick the bar's progress shows the 0.5 of health left.
        assertEquals(0.5F, bar.getProgress(), 0.01F, "the bar shows the health left");
        spirit.stopSeenByPlayer(player);
        assertTrue(bar.getPlayers().isEmpty());
    }

    @Test
    void theBossConfigValuesApplyAndTheDefaultsKeepTheAttributes() {
        // each value is compared with the default Config.loadConfig writes, not with itself
        for (int[] hpArmorStrength : new int[][] {{300, 12, 14}, {500, 10, 10}}) {
            config(hpArmorStrength[0], hpArmorStrength[1], hpArmorStrength[2]);
            boolean defaults = hpArmorStrength[0] == 500;
            for (boolean advanced : new boolean[] {false, true}) {
                SpiritOfHumbledlessEntity spirit;
                // Advanced mode is rolled per spirit, so spirits are created until one comes up in
                // the wanted mode.
                do spirit = spirit("plantera"); while (spirit.isAdvancedMode() != advanced);
                // Advanced mode gives 750 with the defaults (500 otherwise) and 375 with the
                // custom 300; armor 16 against 10, and 15 against 12.
                float hp = advanced ? (defaults ? 750 : 375) : hpArmorStrength[0];
                assertEquals(hp, spirit.getMaxHealth(), "max health, advanced " + advanced);
                assertEquals(hp, spirit.getHealth());
                assertEquals(advanced ? (defaults ? 16 : 15) : hpArmorStrength[1], armor(spirit), "armor, advanced " + advanced);
                // Strength rises by 5 only in advanced mode with the custom config; with the
                // defaults it stays at the configured value.
                assertEquals(hpArmorStrength[2] + (advanced && !defaults ? 5 : 0), spirit.getAttributeValue(Attributes.ATTACK_DAMAGE), "strength, advanced " + advanced);
            }
        }
    }

    @Test
    void onlyAPlayersDirectHitOrASoulStealerArrowHurtsItButTheVoidDoes() {
        SpiritOfHumbledlessEntity spirit = spirit("plantera");
        ServerPlayer player = player(3, 0);
        player.setYRot(90); // facing the spirit
        float full = spirit.getHealth();
        // A sphere owned by the player, placed one block toward the spirit, which it hits within
        // three ticks.
        EnderiteBlockcasterSphereEntity sphere = new EnderiteBlockcasterSphereEntity(host.level, player, "playerOwned");
        sphere.moveTo(player.getX() - 1, player.getY() + 0.5, player.getZ());
        host.level.addFreshEntity(sphere);
        host.tick(3);
        assertTrue(sphere.isRemoved(), "the player's sphere hit it");
        assertEquals(full, spirit.getHealth(), "other projectiles do not hurt it");
        // A hit one below the armor is absorbed whole.
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(armor(spirit) - 1);
        player.attack(spirit);
        assertEquals(full, spirit.getHealth(), "the armor takes a smaller hit whole");
        // Armor plus 20 loses exactly 20.
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(armor(spirit) + 20);
        player.attack(spirit);
        assertEquals(full - 20, spirit.getHealth(), 1e-3, "the armor's worth is taken off a hit");
        // the soul stealer arrow is the projectile that can hurt it
        SoulStealerBowEntity arrow = SoulStealerBowEntity.shoot(host.level, player, host.level.getRandom(), 1.0F, 15.0, 0);
        // The arrow hits within three ticks and takes 30 less the armor.
        host.tick(3);
        assertTrue(arrow.isRemoved(), "the arrow hit it");
        assertEquals(full - 20 - (30 - armor(spirit)), spirit.getHealth(), 1e-3, "an arrow of 30 less the armor");
        // no hit of its own: the void still hurts it in full
        spirit.hurt(spirit.damageSources().source(DamageTypes.FELL_OUT_OF_WORLD), 4);
        assertEquals(full - 20 - (30 - armor(spirit)) - 4, spirit.getHealth(), 1e-3, "the void's 4 a tick");
    }

    @Test
    void itsPhaseAndOutlineFollowItsHealthAndTheFlowerIsHarmless() {
        SpiritOfHumbledlessEntity spirit = spirit("plantera");
        ServerPlayer player = player(30, 0);
        float max = spirit.getMaxHealth();
        host.tick(1);
        // At full health no outline update is set.
        assertEquals(0, spirit.getUpdate());
        // 0.6 of the maximum is below three quarters, and 0.4 below half.
        spirit.setHealth(max * 0.6F);
        host.tick(1);
        assertEquals(1, spirit.getUpdate(), "below three quarters the first outline");
        spirit.setHealth(max * 0.4F);
        host.tick(1);
        assertEquals(2, spirit.getUpdate(), "below half the second");
        // From 25, a hit of armor plus 1 takes 1, leaving 24, at or below the flower limit.
        spirit.setHealth(25);
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(armor(spirit) + 1);
        player.attack(spirit);
        assertEquals("flower", spirit.getPhase(), "at 25 health or less it turns to a flower");
        // In the flower phase its melee hit returns false, and the player keeps all 1000 health.
        assertFalse(spirit.doHurtTarget(player));
        assertEquals(1000, player.getHealth(), "a flower hurts no one");
    }

    @Test
    void itStrikesPerPhaseWhileItFights() {
        SpiritOfHumbledlessEntity spirit = spirit("plantera");
        ServerPlayer player = player(2, 0);
        // Up to 300 ticks for it to start fighting the player, who stands 1.5 blocks away.
        assertTrue(tickUntil(spirit::isAttacking, 300), "it never fought the player");
        assertTrue(tickUntil(() -> host.level.recorded.contains("particle " + HumbledlessWorldParticleTypes.PLANTERA_SPORES.get()), 40), "plantera spores");
        assertTrue(tickUntil(() -> player.getHealth() < 1000, 40), "its melee hit");

        // The phase is changed directly so each phase's strike can be checked in one fight.
        spirit.setDataPhase("haphararoom");
        assertTrue(tickUntil(player::isOnFire, 40), "the haphararoom strike sets those around on fire");

        spirit.setDataPhase("brute");
        String strike = "particle " + HumbledlessWorldParticleTypes.SPIRIT_BRUTE_STRIKE.get();
        // Health is read before each tick; on the tick the strike appears, the loss must be at
        // least the missing health plus 2: from 990, health drops to 978 or lower.
        for (int i = 0; i < 300 && !host.level.recorded.contains(strike); i++) {
            float before = player.getHealth();
            host.tick(1);
            if (host.level.recorded.contains(strike)) assertTrue(player.getHealth() <= before - (1000 - before) - 2, "the strike hurts for the missing health and 2");
        }
        assertTrue(host.level.recorded.contains(strike), "the brute line strike, as the fight goes on into the brute phase");
    }

    /**
     * A spirit in the given phase, below three quarters of its health and fighting a player whose
     * hits have brought its long attack on. The armor takes those hits whole and leaves the health
     * at 302, where no hit rerolls the phase (it is not a multiple of 5, 7, 9 or 11).
     */
    private SpiritOfHumbledlessEntity longAttacking(String phase, ServerPlayer player) {
        SpiritOfHumbledlessEntity spirit = spirit(phase);
        // 302 is below three quarters of 500 (375), which the long attack needs.
        spirit.setHealth(302);
        // A hit equal to the armor is absorbed whole, so the 40 hits bring the long attack on
        // without changing health.
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(armor(spirit));
        assertTrue(tickUntil(() -> spirit.getTarget() == player, 200));
        for (int i = 0; i < 40; i++) player.attack(spirit);
        assertEquals(302, spirit.getHealth());
        return spirit;
    }

    @Test
    void inTheHaphararoomPhaseItsLongAttackSlamsAndSlowsThoseAround() {
        ServerPlayer player = player(2, 0);
        longAttacking("haphararoom", player);
        assertTrue(tickUntil(() -> player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN), 800), "no slam came");
        // Amplifier 2 is the third level of slowness.
        assertEquals(2, player.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(host.level.recorded.contains("particle " + HumbledlessWorldParticleTypes.HAPHARAROOM_DUST.get()));
    }

    @Test
    void inThePlanteraPhaseItsLongAttackRaisesFangsThatBiteAroundIt() {
        ServerPlayer player = player(2, 0);
        SpiritOfHumbledlessEntity spirit = longAttacking("plantera", player);
        assertTrue(tickUntil(() -> !host.level.getEntitiesOfClass(SpiritPlanteraFangsEntity.class, spirit.getBoundingBox().inflate(24)).isEmpty(), 800), "no fangs came");
        List<SpiritPlanteraFangsEntity> fangs = host.level.getEntitiesOfClass(SpiritPlanteraFangsEntity.class, spirit.getBoundingBox().inflate(24));
        // Either 13 fangs (rings of 5 and 8) or a line of 16.
        assertTrue(fangs.size() == 13 || fangs.size() == 16, "two rings of 5 and 8 near the target, else a line of 16: " + fangs.size());
        assertTrue(fangs.stream().allMatch(f -> f.getOwner() == spirit));
        // After 45 ticks every fang has sunk back and been removed.
        host.tick(45);
        assertTrue(fangs.stream().allMatch(SpiritPlanteraFangsEntity::isRemoved), "they sink back");

        ServerPlayer victim = player(-8, 0);
        // Two fangs on the victim: one owned by the spirit, one by the victim itself; only the
        // first bites, taking 6 from 1000.
        host.level.addFreshEntity(new SpiritPlanteraFangsEntity(host.level, victim.getX(), 64, victim.getZ(), 0, 0, spirit));
        host.level.addFreshEntity(new SpiritPlanteraFangsEntity(host.level, victim.getX(), 64, victim.getZ(), 0, 0, victim));
        host.tick(10);
        assertEquals(994, victim.getHealth(), 1e-3, "one bite of 6: fangs spare their owner");
    }

    @Test
    void itsFirstDeathGrantsTheAdvancementAndTheSwordALaterOneTheAdvancedAdvancementAndAShard() {
        ServerPlayer player = player(3, 0);
        for (int kill = 0; kill < 2; kill++) {
            SpiritOfHumbledlessEntity spirit = spirit("plantera");
            // From 5 health, a hit of armor plus 10 takes 10, which kills it.
            spirit.setHealth(5);
            player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(armor(spirit) + 10);
            player.attack(spirit);
            assertTrue(spirit.isDeadOrDying());
            // The first kill drops the sword and the second a starquartz shard.
            Item drop = kill == 0 ? HumbledlessWorldItems.SWORD_OF_WANDERING.get() : HumbledlessWorldItems.STARQUARTZ_SHARD.get();
            assertTrue(host.level.getEntitiesOfClass(ItemEntity.class, spirit.getBoundingBox().inflate(1)).stream().anyMatch(i -> i.getItem().is(drop)), "drops " + drop);
            assertTrue(done(player, kill == 0 ? AdvancementsManager.SPIRIT_OF_HUMBLEDLESS : AdvancementsManager.SPIRIT_OF_HUMBLEDLESS_ADVANCED));
            // The advanced advancement is granted only on the second kill.
            assertEquals(kill == 1, done(player, AdvancementsManager.SPIRIT_OF_HUMBLEDLESS_ADVANCED));
            // The drops are removed so the second kill's check cannot find the first kill's items
            // at the same spot.
            host.level.getEntitiesOfClass(ItemEntity.class, spirit.getBoundingBox().inflate(1)).forEach(ItemEntity::discard);
        }
    }

    private static boolean done(ServerPlayer player, ResourceLocation advancement) {
        // Looks up the advancement on the server and reads whether this player's progress for it
        // is complete.
        return player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(advancement)).isDone();
    }
}
