// Stand-in for Minecraft's ButtonWidget, which is here its own builder: pressing it runs its action.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 onPress;

	private class_4185(class_2561 label, class_4241 onPress) {
		super(label);
		this.onPress = onPress;
	}

	public static class_4185 method_46430(class_2561 label, class_4241 onPress) {
		return new class_4185(label, onPress);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		// Position and size are ignored, while vanilla's builder keeps them.
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	public void press() {
		onPress.onPress(this);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}
}
