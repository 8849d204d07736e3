// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A map from key to value: nested CompoundTag/ListTag values are tags, the rest are boxed numbers, strings and arrays. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public byte getId() { return TAG_COMPOUND; }
    @Override public CompoundTag copy() { CompoundTag c = new CompoundTag(); values.forEach((k, v) -> c.values.put(k, v instanceof Tag t ? t.copy() : v)); return c; }
    public int size() { return values.size(); }
    public boolean isEmpty() { return values.isEmpty(); }
    public boolean contains(String key) { return values.containsKey(key); }
    public boolean contains(String key, int type) { byte id = getTagType(key); return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE; }
    public byte getTagType(String key) {
        Object v = values.get(key);
        return v instanceof Tag t ? t.getId() : v instanceof Byte ? TAG_BYTE : v instanceof Short ? TAG_SHORT : v instanceof Integer ? TAG_INT : v instanceof Long ? TAG_LONG
                : v instanceof Float ? TAG_FLOAT : v instanceof Double ? TAG_DOUBLE : v instanceof String ? TAG_STRING : v instanceof byte[] ? TAG_BYTE_ARRAY
                : v instanceof int[] ? TAG_INT_ARRAY : v instanceof long[] ? TAG_LONG_ARRAY : TAG_END;
    }
    public void remove(String key) { values.remove(key); }

    /**
     * Returns the value just stored, while Minecraft's put returns the tag the key held before, or
     * null.
     */
    public Tag put(String key, Tag value) { values.put(key, value); return value; }
    public void putByte(String key, byte v) { values.put(key, v); }
    public void putShort(String key, short v) { values.put(key, v); }
    public void putInt(String key, int v) { values.put(key, v); }
    public void putFloat(String key, float v) { values.put(key, v); }
    public void putDouble(String key, double v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public void putIntArray(String key, int[] v) { values.put(key, v); }
    public void putUUID(String key, UUID v) { putIntArray(key, new int[]{(int) (v.getMostSignificantBits() >> 32), (int) v.getMostSignificantBits(), (int) (v.getLeastSignificantBits() >> 32), (int) v.getLeastSignificantBits()}); }

    /**
     * Gives null for numbers, strings and arrays, which this stub keeps as plain Java values,
     * while Minecraft returns a tag for any stored key.
     */
    public Tag get(String key) { return values.get(key) instanceof Tag t ? t : null; }
    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public byte getByte(String key) { return number(key).byteValue(); }
    public short getShort(String key) { return number(key).shortValue(); }
    public int getInt(String key) { return number(key).intValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public int[] getIntArray(String key) { return values.get(key) instanceof int[] a ? a : new int[0]; }
    public boolean hasUUID(String key) { return getIntArray(key).length == 4; }
    public UUID getUUID(String key) { int[] a = getIntArray(key); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.keySet().equals(values.keySet()) && values.keySet().stream().allMatch(k -> java.util.Objects.deepEquals(values.get(k), c.values.get(k))); }
    @Override public int hashCode() { return values.keySet().hashCode(); }
    /**
     * Prints the map's own form, with arrays shown by identity, not the SNBT text that Minecraft
     * gives.
     */
    @Override public String toString() { return values.toString(); }
}
