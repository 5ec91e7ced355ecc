// Stand-in for Minecraft's PlayerInventory: 36 main slots, armour at 36..39, offhand at 40.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] stacks = new class_1799[41];
	private int field_7545;

	public class_1661() {
		Arrays.fill(stacks, class_1799.EMPTY);
	}

	public void select(int slot) {
		field_7545 = slot;
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}

	/** Fills slots holding the same item with room, else empty ones; true when all of it went in. */
	public boolean method_7394(class_1799 stack) {
		for (int slot; !stack.method_7960() && (slot = slotFor(stack)) >= 0; ) {
			stack.count = method_7385(slot, stack);
		}
		return stack.method_7960();
	}

	private int slotFor(class_1799 stack) {
		for (int i = 0; i < 36; i++) {
			if (stacks[i].item.equals(stack.item) && stacks[i].rarity == stack.rarity && stacks[i].count < 64) return i;
		}
		for (int i = 0; i < 36; i++) {
			if (stacks[i].method_7960()) return i;
		}
		return -1;
	}

	private int method_7385(int slot, class_1799 stack) {
		if (stacks[slot].method_7960()) method_5447(slot, new class_1799(stack.item, 0, stack.rarity));
		int moved = Math.min(stack.count, 64 - stacks[slot].count);
		stacks[slot].count += moved;
		return stack.count - moved;
	}
}
