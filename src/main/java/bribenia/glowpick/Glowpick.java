/*
 * Common entry point whose initializer registers nothing and does no work.
 */
package bribenia.glowpick;

import net.fabricmc.api.ModInitializer;

public class Glowpick implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
