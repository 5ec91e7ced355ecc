// Stand-in for Minecraft's ItemStack: an item name, a count and an optional rarity component.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799("air", 0, null);
	public final String item;
	public final class_1814 rarity;
	public int count;

	public class_1799(String item, int count, class_1814 rarity) {
		this.item = item;
		this.count = count;
		this.rarity = rarity;
	}

	public boolean method_7960() {
		return count <= 0;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return type == class_9334.field_50073 && rarity != null ? (T) rarity : fallback;
	}
}
