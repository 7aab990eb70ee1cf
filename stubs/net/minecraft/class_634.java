// Stand-in for Minecraft's network handler: prints each command it is asked to send and keeps it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public final List<String> sent = new ArrayList<>();

	public void method_45730(String command) {
		System.out.println("[game] sends command: " + command);
		sent.add(command);
	}
}
