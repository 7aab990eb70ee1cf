// Example host, doing the part of Fabric and the game: it starts the client entrypoints that
// fabric.mod.json names, then runs client ticks, 20 a second, for the seconds given as argument.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class ExampleGame {
	/** A client with a player in an empty world, and the mod started on it. */
	public static class_310 start() throws Exception {
		class_310 client = new class_310();
		client.field_1687 = new class_638();
		client.field_1724 = new class_746(new class_2338(0, 64, 0));
		client.field_1761 = new class_636(client.field_1687);
		client.networkHandler = new class_634();
		try (Reader in = new InputStreamReader(ExampleGame.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			// Each client entrypoint here must be a plain class-name string. Fabric Loader also
			// accepts an object with an adapter and a value, which getAsString rejects.
			for (JsonElement entrypoint : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
			}
		}
		return client;
	}

	public static void main(String[] args) throws Exception {
		class_310 client = start();
		for (class_2338 pos : List.of(new class_2338(2, 64, 0), new class_2338(-1, 64, 1), new class_2338(0, 64, -2))) {
			client.field_1687.setBlock(pos, "minecraft:cobblestone");
		}
		for (int tick = 0; tick < Integer.parseInt(args[0]) * 20; tick++) {
			client.tick();
			Thread.sleep(50);
		}
	}
}
