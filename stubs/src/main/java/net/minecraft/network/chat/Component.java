// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.network.chat;

/** A text: a literal or a translation key with arguments, a style and appended siblings. */
public interface Component {
    String getContents();
    Style getStyle();
    java.util.List<Component> getSiblings();

    /** The text with siblings: literals as they are, translations as their key (no language files here). */
    default String getString() { StringBuilder sb = new StringBuilder(getContents()); getSiblings().forEach(s -> sb.append(s.getString())); return sb.toString(); }
    default MutableComponent copy() { MutableComponent c = new MutableComponent(getContents(), getArgs()).setStyle(getStyle()); getSiblings().forEach(c::append); return c; }
    default Object[] getArgs() { return new Object[0]; }

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent translatable(String key) { return new MutableComponent(key, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent empty() { return literal(""); }
}
