// Stand-in for Fabric Loader's launcher: boots real Mixin once per JVM, then starts the stand-in game in a
// fresh class loader that passes the game, Fabric API and the mod through the Mixin transformer.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher extends ClassLoader {
	private static boolean booted;

	private Launcher(ClassLoader parent) {
		super(parent);
	}

	public static void main(String[] args) throws Exception {
		ClassLoader parent = Launcher.class.getClassLoader();
		if (!booted) {
			System.setProperty("mixin.service", MixinService.class.getName());
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			try (Reader in = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"))) {
				// Only the one fabric.mod.json on the parent class path is read, and each mixins
				// entry must be a plain string; Fabric Loader gathers configs from every loaded
				// mod, where an entry may also be an object naming its environment.
				for (JsonElement config : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			booted = true;
		}
		Launcher loader = new Launcher(parent);
		MixinService.loader = loader;
		loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		boolean own = name.startsWith("net.minecraft.") || name.startsWith("bribenia.")
				|| name.startsWith("net.fabricmc.") && !name.startsWith("net.fabricmc.loader.");
		if (!own) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			try {
				byte[] bytes = MixinService.transformer.transformClassBytes(name, name, MixinService.classBytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
