/*
 * Loads a bundled JSON list of trade options, turns each entry into an item stack through the item
 * registry, and returns them in shuffled order. The loader returns null when the resource is
 * missing, empty or unreadable. A codec is also declared that maps an object with a "currency"
 * stack and an "options" stack list onto the TradeData holder and back.
 */
package net.ixdenia.humbledless_world.gui.options;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.ixdenia.humbledless_world.HumbledlessWorld;

public class TradeOptionsReader {
    /**
     * Decoding builds a TradeData from the "currency" and "options" fields, and encoding reads
     * them back through the two getters.
     */
    public static final Codec<TradeData> TRADE_DATA_CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ItemStack.CODEC.fieldOf("currency").forGetter(TradeData::getCurrency),
                    ItemStack.CODEC.listOf().fieldOf("options").forGetter(TradeData::getOptions)
            ).apply(instance, TradeData::new)
    );

    /**
     * Each call reopens and reparses the resource and reshuffles, so two calls can return the same
     * stacks in different orders.
     */
    public static List<ItemStack> loadTradeData() {
        Gson gson = new Gson();
        // The leading slash makes the path absolute from the classpath root rather than relative
        // to the class's package.
        InputStream inputStream = HumbledlessWorld.class.getResourceAsStream("/data/humbledless_world/trade_data.json");
        if (inputStream != null) {
            // Try-with-resources closes the reader, and with it the underlying stream, on both the
            // return and the exception paths.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                JsonObject json = gson.fromJson(reader, JsonObject.class);
                // Gson yields null for an input with no JSON content, so an empty file gives null
                // instead of a list.
                if (json == null)
                    return null;
                String itemString = json.get("currency").getAsString();
                Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(itemString));
                item.getDefaultInstance();
                JsonArray optionsArray = json.getAsJsonArray("options");
                List<ItemStack> tempOptions = new ArrayList<>();
                // Each element must be an object with an "item" id string and an integer "count",
                // so {"item":"minecraft:bread","count":3} becomes a stack of 3 bread.
                for (JsonElement element : optionsArray) {
                    JsonObject option = element.getAsJsonObject();
                    String itemName = option.get("item").getAsString();
                    int itemCount = option.get("count").getAsInt();
                    Item itemOption = BuiltInRegistries.ITEM.get(new ResourceLocation(itemName));
                    if (itemOption != null)
                        tempOptions.add(new ItemStack(itemOption, itemCount));
                }
                // The shuffle happens before the copy because List.of produces an unmodifiable
                // list.
                Collections.shuffle(tempOptions);
                // List.of rejects null elements, and the null check before each add keeps null
                // stacks out.
                return List.of(tempOptions.toArray(ItemStack[]::new));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static class TradeData {
        private final ItemStack currency;
        /**
         * The list is stored as given, and it is reachable both through this public field and
         * through the getter.
         */
        public final List<ItemStack> options;

        public TradeData(ItemStack currency, List<ItemStack> options) {
            this.currency = currency;
            this.options = options;
        }

        public ItemStack getCurrency() {
            return currency;
        }

        public List<ItemStack> getOptions() {
            return options;
        }
    }
}
