// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String contents;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    /** args is null for a literal, the translation arguments otherwise. */
    MutableComponent(String contents, Object[] args) { this.contents = contents; this.args = args; }

    @Override public String getContents() { return contents; }
    @Override public Object[] getArgs() { return args; }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    public MutableComponent setStyle(Style style) { this.style = style; return this; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    /**
     * Replaces the whole style, while Minecraft lays the given style over the current one and
     * keeps the fields it leaves unset.
     */
    public MutableComponent withStyle(Style s) { return setStyle(s); }
    public MutableComponent withStyle(ChatFormatting f) { return setStyle(style.applyFormat(f)); }
    public MutableComponent withStyle(ChatFormatting... fs) { for (ChatFormatting f : fs) withStyle(f); return this; }
    public MutableComponent withStyle(java.util.function.UnaryOperator<Style> op) { return setStyle(op.apply(style)); }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.contents.equals(contents) && Arrays.equals(m.args, args) && m.style.equals(style) && m.siblings.equals(siblings); }
    @Override public int hashCode() { return contents.hashCode(); }
    @Override public String toString() { return (args == null ? "literal{" : "translation{") + contents + (args == null || args.length == 0 ? "" : ", " + Arrays.toString(args)) + "}" + (siblings.isEmpty() ? "" : siblings); }
}
