/*
 * Holds process-wide static state for the mouse-casting HUD, so every caller shares one copy.
 * setButtonPressed records a press, buttonLocation turns the last press into a letter texture, and
 * reset starts over.
 */
package net.ixdenia.humbledless_world.client.overlays;

import net.minecraft.resources.ResourceLocation;

public class MouseCasterHudData {
    private static boolean mouseCastingStarted;
    public static boolean doubleLetter;
    public static int buttonPressed;
    /**
     * reset does not touch ticksDelay, so it keeps its value across a reset.
     */
    public static int ticksDelay;
    private static int countOfTimesButtonPressed;
    private static final ResourceLocation LETTER_R = new ResourceLocation("humbledless_world", "textures/gui/mouse_caster/letter_r.png");
    private static final ResourceLocation LETTER_L = new ResourceLocation("humbledless_world", "textures/gui/mouse_caster/letter_l.png");
    public static final ResourceLocation EMPTY = new ResourceLocation("humbledless_world", "textures/gui/mouse_caster/empty.png");

    public static void setMouseCastingStarted(boolean isStarted) {
        mouseCastingStarted = isStarted;
    }

    public static void reset() {
        mouseCastingStarted = false;
        doubleLetter = false;
        countOfTimesButtonPressed = 0;
        buttonPressed = 0;
    }

    /**
     * Each call overwrites the last button but adds to the count; pressing 1 then 2 leaves
     * buttonPressed at 2 and a count of 2.
     */
    public static void setButtonPressed(int button) {
        buttonPressed = button;
        countOfTimesButtonPressed++;
    }

    /**
     * After reset buttonPressed is 0, which shows EMPTY.
     */
    public static ResourceLocation buttonLocation() {
        return switch (buttonPressed) {
            case 1 -> LETTER_L;
            case 2 -> LETTER_R;
            default -> EMPTY;
        };
    }

    public static boolean isMouseCastingStarted() {
        return mouseCastingStarted;
    }

    public static int getCountOfTimesButtonPressed() {
        return countOfTimesButtonPressed;
    }
}
