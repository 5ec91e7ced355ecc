// Stand-in for Minecraft's ClientPlayerEntity: its inventory and the 46-slot player screen handler.
package net.minecraft;

public class class_746 {
	private final class_1661 inventory = new class_1661();
	public final class_1703 playerScreenHandler = new class_1703();

	public class_746() {
		// The result slot and the 2x2 grid share one plain inventory here; Minecraft uses separate
		// result and crafting inventories.
		class_1661 crafting = new class_1661();
		playerScreenHandler.addSlot(new class_1735(crafting, 0, 154, 28));
		for (int i = 0; i < 4; i++) playerScreenHandler.addSlot(new class_1735(crafting, i + 1, 98 + i % 2 * 18, 18 + i / 2 * 18));
		for (int i = 0; i < 4; i++) playerScreenHandler.addSlot(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
		for (int i = 9; i < 36; i++) playerScreenHandler.addSlot(new class_1735(inventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
		for (int i = 0; i < 9; i++) playerScreenHandler.addSlot(new class_1735(inventory, i, 8 + i * 18, 142));
		playerScreenHandler.addSlot(new class_1735(inventory, 40, 77, 62));
	}

	public class_1661 method_31548() {
		return inventory;
	}
}
