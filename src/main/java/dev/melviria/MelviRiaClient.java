/*
 * Client entry point. It loads the config, registers a key binding on key code 344, and on the end
 * of every client tick handles queued key presses before advancing CommandScheduler and then
 * Miner.
 */
package dev.melviria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class MelviRiaClient implements ClientModInitializer {
	private class_304 openMenuKey;

	@Override
	public void onInitializeClient() {
		AfkConfig.load();

		// 344 is the GLFW code for right shift
		openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.melviria.open",
			class_3675.class_307.field_1668,
			344,
			"category.melviria"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop drains every queued press. A screen opens only when field_1755 is null, so
			// presses made while one is open are consumed without effect.
			while (openMenuKey.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(new AfkScreen());
				}
			}

			CommandScheduler.tick(client);
			Miner.tick(client);
		});
	}
}
