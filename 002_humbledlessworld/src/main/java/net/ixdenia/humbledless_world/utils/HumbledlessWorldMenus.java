/*
 * Registers a single menu type, used for the wanderer trade screen, in the menu registry under the
 * humbledless_world namespace.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.gui.WandererTradeMenu;

public class HumbledlessWorldMenus {
    public static final DeferredRegister<MenuType<?>> MENU_TYPE = DeferredRegister.create(Registries.MENU, "humbledless_world");
    /**
     * IMenuTypeExtension.create wraps a factory that also receives a FriendlyByteBuf, so data the
     * server writes when it opens the menu reaches the client-side WandererTradeMenu constructor.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<WandererTradeMenu>> WANDERER_TRADE_MENU = MENU_TYPE.register("wanderer_trade_menu",
            () -> IMenuTypeExtension.create(WandererTradeMenu::new));
}
