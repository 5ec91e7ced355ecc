/*
 * Registers the client hooks that start NewItemTracker and remove marks once the player has seen
 * an item. At the end of each tick the tracker is cleared while field_1724 is null; once a player
 * exists it is marked initialized and the selected hotbar index is unmarked. An after-init hook
 * gives each class_465 screen an after-render listener that unmarks the main-inventory slot under
 * the mouse. Both hooks swallow every Throwable, so a failure only skips that tick or frame.
 */
package bribenia.glowpick.client;

import bribenia.glowpick.mixin.client.HandledScreenAccessor;
import bribenia.glowpick.mixin.client.PlayerInventoryAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_465;

public class GlowpickClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reset tracking without a player; otherwise the selected hotbar slot is no longer new
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			try {
				if (client.field_1724 == null) {
					NewItemTracker.clear();
					return;
				}
				if (!NewItemTracker.isInitialized()) {
					NewItemTracker.setInitialized(true);
				}
				if (!NewItemTracker.isEmpty()) {
					// The selected index from PlayerInventoryAccessor is used directly as a
					// tracker index; removeSlot ignores values outside 0..35.
					int selected = ((PlayerInventoryAccessor) client.field_1724.method_31548()).getSelectedSlot();
					NewItemTracker.removeSlot(selected);
				}
			} catch (Throwable ignored) {
			}
		});

        // Hovering a player inventory slot marks its item as no longer new
		ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
			if (!(screen instanceof class_465<?> hs)) return;
			ScreenEvents.afterRender(screen).register((renderedScreen, ctx, mouseX, mouseY, tickDelta) -> {
				try {
					if (NewItemTracker.isEmpty()) return;
					HandledScreenAccessor acc = (HandledScreenAccessor) renderedScreen;
					int relX = mouseX - acc.glowpick$getGuiX();
					int relY = mouseY - acc.glowpick$getGuiY();
					class_1703 handler = hs.method_17577();
					int slotCount = handler.field_7761.size();
					for (class_1735 slot : handler.field_7761) {
						// Only the last CAPACITY entries of the slot list count; with 46 slots,
						// any slot whose field_7874 is below 10 is skipped.
						if (slot.field_7874 < slotCount - NewItemTracker.CAPACITY) continue; // only main inventory slots
						int idx = slot.method_34266();
						if (idx < 0 || idx >= NewItemTracker.CAPACITY) continue;
						// The hover test is a 16-pixel square starting at the slot's field_7873
						// and field_7872, in coordinates relative to the screen's GUI origin.
						if (relX >= slot.field_7873 && relX < slot.field_7873 + 16 && relY >= slot.field_7872 && relY < slot.field_7872 + 16) {
							NewItemTracker.removeSlot(idx);
							break;
						}
					}
				} catch (Throwable ignored) {
				}
			});
		});
    }
}
