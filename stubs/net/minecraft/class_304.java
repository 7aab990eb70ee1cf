// Stand-in for Minecraft's KeyBinding: counts the presses of its key and hands them out one at a time.
package net.minecraft;

public class class_304 {
	final int keyCode;
	int presses;

	public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
		// Name, type and category are ignored; only the key code is kept.
		this.keyCode = keyCode;
	}

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}
}
