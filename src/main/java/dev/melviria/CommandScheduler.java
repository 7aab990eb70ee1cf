package dev.melviria;

import net.minecraft.class_310;

public final class CommandScheduler {
	private CommandScheduler() {
	}

	/**
	 * Sends each enabled config command on its own repeating interval, stripping a leading slash,
	 * and keeps each entry's next due time in its nextRunMillis in the shared config.
	 */
	public static void tick(class_310 client) {
		AfkConfig cfg = AfkConfig.INSTANCE;
		if (!cfg.schedulerEnabled || client.field_1724 == null || client.method_1562() == null) return;

		long now = System.currentTimeMillis();
		for (AfkConfig.CommandEntry entry : cfg.commands) {
			if (!entry.enabled || entry.command == null || entry.command.isBlank()) continue;
			// The floor also applies to values below 10 entered by hand in the JSON.
			int interval = Math.max(10, entry.intervalSeconds);
			// On first sight an entry is scheduled one full interval ahead instead of firing now,
			// so a 300-second entry first runs at now + 300000 ms.
			if (entry.nextRunMillis == 0) entry.nextRunMillis = now + interval * 1000L;
			if (now < entry.nextRunMillis) continue;

			String command = entry.command.trim();
			if (command.startsWith("/")) command = command.substring(1);
			if (!command.isBlank()) client.method_1562().method_45730(command);
			// The next run is counted from the current tick, not the old due time, so a late tick
			// shifts the schedule rather than catching up.
			entry.nextRunMillis = now + interval * 1000L;
		}
	}
}
