// Stand-in for Minecraft's DrawContext: there is no renderer, so drawing does nothing.
package net.minecraft;

public class class_332 {
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
	}

	public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
	}
}
