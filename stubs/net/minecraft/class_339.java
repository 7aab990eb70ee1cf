// Stand-in for Minecraft's ClickableWidget: a widget and its label, by which the host finds it.
package net.minecraft;

public abstract class class_339 {
	public class_2561 label;

	protected class_339(class_2561 label) {
		this.label = label;
	}

	public void method_25355(class_2561 label) {
		this.label = label;
	}
}
