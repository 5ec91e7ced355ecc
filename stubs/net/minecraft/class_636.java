// Stand-in for Minecraft's ClientPlayerInteractionManager: a creative click sets the player's handler slot.
package net.minecraft;

public class class_636 {
	public void method_2909(class_1799 stack, int slotId) {
		class_310.method_1551().field_1724.playerScreenHandler.field_7761.get(slotId).setStack(stack);
	}
}
