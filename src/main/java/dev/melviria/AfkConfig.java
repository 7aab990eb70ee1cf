/*
 * Holds the mod's settings as one shared, mutable instance that Gson reads from and writes to a
 * pretty-printed JSON file in the loader's config directory. load replaces INSTANCE with the
 * parsed file and falls back to defaults when parsing yields null or throws. It also swaps null
 * lists for empty ones, so callers can iterate without null checks. Other classes mutate the
 * public fields directly and then call save, which only reports I/O failures on standard error.
 */
package dev.melviria;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class AfkConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("afk-assistant.json");

	public boolean minerEnabled = false;
	public boolean schedulerEnabled = false;
	public boolean useDimensionArea = true;
	public int width = 5;
	public int length = 5;
	public int height = 1;
	/**
	 * Corners default to 0 until a corner is captured, and are read only when useDimensionArea is
	 * false.
	 */
	public int corner1X;
	public int corner1Y;
	public int corner1Z;
	public int corner2X;
	public int corner2Y;
	public int corner2Z;
	/**
	 * Gson builds the object through the implicit no-arg constructor, so keys missing from the
	 * file keep these defaults, while an explicit JSON null overwrites them.
	 */
	public List<String> blockIds = new ArrayList<>(List.of("minecraft:cobblestone"));
	public List<CommandEntry> commands = new ArrayList<>(List.of(new CommandEntry("/repair", 300)));

	public static AfkConfig INSTANCE = new AfkConfig();

	public static void load() {
		try {
			// When the file is absent, INSTANCE keeps whatever it already holds.
			if (Files.exists(FILE)) {
				INSTANCE = GSON.fromJson(Files.readString(FILE), AfkConfig.class);
			}
			if (INSTANCE == null) INSTANCE = new AfkConfig();
			if (INSTANCE.blockIds == null) INSTANCE.blockIds = new ArrayList<>();
			if (INSTANCE.commands == null) INSTANCE.commands = new ArrayList<>();
		} catch (Exception e) {
			INSTANCE = new AfkConfig();
			System.err.println("[AFK Assistant] Config load failed: " + e.getMessage());
		}
	}

	public static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, GSON.toJson(INSTANCE));
		} catch (IOException e) {
			System.err.println("[AFK Assistant] Config save failed: " + e.getMessage());
		}
	}

	public static class CommandEntry {
		public String command;
		public int intervalSeconds;
		public boolean enabled = true;
		/**
		 * Zero means not yet scheduled. This field is saved with the entry, so a stored time
		 * already in the past makes the command run on the first eligible tick after loading.
		 */
		public long nextRunMillis = 0;

		public CommandEntry() {
			this("/repair", 300);
		}

		public CommandEntry(String command, int seconds) {
			this.command = command;
			this.intervalSeconds = seconds;
		}
	}
}
