/*
 * Brackets method_7394 of class_1661 with NewItemTracker's inserting-externally flag, which is set
 * at its head and cleared at each return. The tail hooks on method_7385 and method_5447 call
 * markAsNew with their slot argument, and markAsNew records a mark only while that flag is set and
 * the tracker is initialized. As a result, writes made inside method_7394 mark slots, while the
 * same calls made anywhere else leave the set unchanged.
 */
package bribenia.glowpick.mixin.client;

import bribenia.glowpick.client.NewItemTracker;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public class InventoryMixin {
	@Inject(method = "method_7394", at = @At("HEAD"))
	private void onInsertStackHead(class_1799 stack, CallbackInfoReturnable<Boolean> ci) {
		try {
			NewItemTracker.setInsertingExternally(true);
		} catch (Throwable ignored) {}
	}

	@Inject(method = "method_7394", at = @At("RETURN"))
	private void onInsertStackReturn(class_1799 stack, CallbackInfoReturnable<Boolean> ci) {
		try {
			NewItemTracker.setInsertingExternally(false);
		} catch (Throwable ignored) {}
	}

	@Inject(method = "method_7385", at = @At("TAIL"))
	private void onAddStack(int slot, class_1799 stack, CallbackInfoReturnable<Integer> ci) {
		try {
			NewItemTracker.markAsNew(slot);
		} catch (Throwable ignored) {}
	}

	@Inject(method = "method_5447", at = @At("TAIL"))
	private void onSetStack(int slot, class_1799 stack, CallbackInfo ci) {
		try {
			NewItemTracker.markAsNew(slot);
		} catch (Throwable ignored) {}
	}
}
