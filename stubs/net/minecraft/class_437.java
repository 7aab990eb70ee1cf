// Stand-in for Minecraft's Screen: the client sets it up when it is shown; it draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final List<class_339> children = new ArrayList<>();
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	/**
	 * Height is never set, whereas vanilla's init takes both width and height from the window.
	 */
	void init(class_310 client) {
		field_22787 = client;
		field_22793 = new class_327();
		// The scaled width of an 854-pixel window at GUI scale 2.
		field_22789 = 427;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public boolean method_25421() {
		return true;
	}
}
