// Stand-in for Minecraft's client (MinecraftClient): its parts, the shown screen, key presses and the end of a tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
	public class_746 field_1724;
	public class_638 field_1687;
	public class_636 field_1761;
	public class_437 field_1755;
	public class_634 networkHandler;

	public class_634 method_1562() {
		return networkHandler;
	}

	/** Shows the screen, set up anew, or none when it is null. */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.init(this);
	}

	/** A key press reaches every binding registered with that key code. */
	public void pressKey(int keyCode) {
		for (class_304 binding : KeyBindingHelper.BINDINGS) {
			if (binding.keyCode == keyCode) binding.presses++;
		}
	}

	public void tick() {
		// Only the end-tick listeners run; the vanilla client does its own tick work before them.
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
	}
}
