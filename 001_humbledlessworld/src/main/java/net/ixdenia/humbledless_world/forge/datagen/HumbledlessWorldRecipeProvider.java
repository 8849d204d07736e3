/*
 * Recipe provider run during data generation; recipes written to the RecipeOutput in the override
 * below go into the pack output.
 */
package net.ixdenia.humbledless_world.forge.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class HumbledlessWorldRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public HumbledlessWorldRecipeProvider(PackOutput output) {
        super(output);
    }

    /**
     * The body is empty, so this provider emits no recipes.
     */
    @Override
    protected void m_245200_(RecipeOutput recipeOutput) {
    }

}
