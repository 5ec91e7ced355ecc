// Stand-in for Minecraft's DataComponentTypes: only the rarity component.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_1814> field_50073 = new class_9331<>();
}
