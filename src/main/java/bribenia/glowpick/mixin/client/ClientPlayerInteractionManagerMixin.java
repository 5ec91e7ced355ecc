/*
 * When method_2909 of class_636 starts with a non-empty stack, marks the matching main-inventory
 * index as new, using forceMarkAsNew so the inserting-externally flag does not matter.
 * glowpick$mapSlot converts the slot id: for example, 40 becomes 4 and 20 stays 20, while ids such
 * as 5 or 45 return -1 and mark nothing.
 */
package bribenia.glowpick.mixin.client;

import bribenia.glowpick.client.NewItemTracker;

import net.minecraft.class_1799;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
	@Inject(method = "method_2909", at = @At("HEAD"))
	private void glowpick$onClickCreativeStack(class_1799 stack, int slotId, CallbackInfo ci) {
		try {
			if (stack == null || stack.method_7960()) return;
			int invSlot = glowpick$mapSlot(slotId);
			if (invSlot >= 0) {
				NewItemTracker.forceMarkAsNew(invSlot);
			}
		} catch (Throwable ignored) {}
	}

	private static int glowpick$mapSlot(int slotId) {
		// Hotbar: 36..44 -> 0..8
		if (slotId >= 36 && slotId <= 44) return slotId - 36;
		// Backpack rows: 9..35 -> same index (already aligned with PlayerInventory index)
		if (slotId >= 9 && slotId <= 35) return slotId;
		return -1; // ignore non-main-inventory
	}
}
