// Stand-in for Fabric API's ScreenEvents: AFTER_INIT for every screen, afterRender for one screen.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Fabric API's ScreenEvents also has BEFORE_INIT, beforeRender, remove and tick events; only these
 * two exist here.
 */
public final class ScreenEvents {
	public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, w, h) -> listeners.forEach(l -> l.afterInit(client, screen, w, h)));
	private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

	public static Event<AfterRender> afterRender(class_437 screen) {
		return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(listeners -> (sc, ctx, x, y, delta) -> listeners.forEach(l -> l.afterRender(sc, ctx, x, y, delta))));
	}

	public interface AfterInit {
		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}

	public interface AfterRender {
		void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
	}
}
