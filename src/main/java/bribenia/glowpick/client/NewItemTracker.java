/*
 * Holds a 36-bit set of inventory indices marked as new, shared by the mixins and the client
 * hooks. Marks are recorded only after setInitialized(true). markAsNew also needs the
 * inserting-externally flag to be set, while forceMarkAsNew ignores that flag. Every mutator
 * ignores indices outside 0..35, and isNew reports them as not new. clear empties the set and
 * drops initialized, so no marks are recorded until initialized is set again.
 */
package bribenia.glowpick.client;

import java.util.BitSet;

public final class NewItemTracker {
    public static final int CAPACITY = 36; // main inventory only
    /**
     * Bit operations are guarded by the class lock, while the two flags are volatile and are
     * written without it.
     */
    private static final BitSet newSlots = new BitSet(CAPACITY);
    private static volatile boolean initialized = false;
    private static volatile boolean insertingExternally = false;

    private NewItemTracker() {}

    public static synchronized void markAsNew(int slot) {
        if (initialized && insertingExternally && slot >= 0 && slot < CAPACITY) {
            newSlots.set(slot);
        }
    }

    // Force-marks a slot as new regardless of inserting-external flag. Used by interaction mixins
    public static synchronized void forceMarkAsNew(int slot) {
        if (initialized && slot >= 0 && slot < CAPACITY) {
            newSlots.set(slot);
        }
    }

    public static void setInsertingExternally(boolean value) {
        insertingExternally = value;
    }

    public static synchronized void removeSlot(int slot) {
        if (slot >= 0 && slot < CAPACITY) {
            newSlots.clear(slot);
        }
    }

    public static synchronized boolean isNew(int slot) {
        return slot >= 0 && slot < CAPACITY && newSlots.get(slot);
    }

    public static synchronized boolean isEmpty() {
        return newSlots.isEmpty();
    }

    public static synchronized void clear() {
        newSlots.clear();
        initialized = false;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
