/*
 * After method_1759 of class_329 finishes, draws a RarityGlow dot on each of the nine hotbar
 * positions whose tracker index 0..8 is marked and whose stack is non-empty. Positions are
 * computed from the context's width and height, so they follow the scaled screen size. A marked
 * index whose stack is empty is skipped but stays marked.
 */
package bribenia.glowpick.mixin.client;

import bribenia.glowpick.client.NewItemTracker;
import bribenia.glowpick.client.RarityGlow;

import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {
	@Inject(method = "method_1759", at = @At("TAIL"))
	private void onRenderHotbar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		try {
			if (NewItemTracker.isEmpty()) return;
			class_310 client = class_310.method_1551();
			class_746 player = client.field_1724;
			if (player == null) return;

            int width = context.method_51421();
            int height = context.method_51443();
			int xCenter = width / 2;
			// With a height of 240 the dot row is at y=224, 16 pixels above the bottom edge.
			int yCenter = height - 19 + 3; // vertical position of the indicator within the hotbar slot

			for (int i = 0; i < 9; i++) {
				if (NewItemTracker.isNew(i)) {
					class_1799 stack = player.method_31548().method_5438(i);
					if (stack.method_7960()) continue;
					class_1814 rarity = stack.method_58695(class_9334.field_50073, class_1814.field_8906);
					int color = RarityGlow.getColor(rarity);
					// Pixel centers: xStart=center-91, each slot 20px, icon centered at +3
					int xCenterPx = xCenter - 91 + i * 20 + 3 + 3;
					// With a width of 427, xCenter is 213, so slot 0's dot is at x=128 and slot
					// 8's dot at x=288.
					RarityGlow.draw(context, xCenterPx, yCenter, color);
				}
			}
		} catch (Throwable ignored) {
		}
	}
}
