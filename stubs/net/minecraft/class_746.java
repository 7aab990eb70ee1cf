// Stand-in for Minecraft's client player: the block it stands on, with its eyes 1.62 above its feet.
package net.minecraft;

public record class_746(class_2338 pos) {
	public class_2338 method_24515() {
		return pos;
	}

	public class_243 method_33571() {
		// The player stands at its block's centre; vanilla uses its exact position.
		return new class_243(pos.x() + 0.5, pos.y() + 1.62, pos.z() + 0.5);
	}

	/** The swing is only seen in the game, so nothing happens here. */
	public void method_6104(class_1268 hand) {
	}
}
