/*
 * Builds a settings screen that writes every edit into AfkConfig.INSTANCE. Widgets are stacked
 * from y = 38 using a running offset, inside a 300-pixel column centred on cx. Toggles, corner
 * captures and command adds save at once. Text fields are parsed into the config by saveFields,
 * which the close override runs on every close path, so both the save button and the plain close
 * button persist them. The render method draws labels at fixed y positions next to the rows.
 */
package dev.melviria;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class AfkScreen extends class_437 {
	private class_342 blockIdsField;
	private class_342 widthField;
	private class_342 lengthField;
	private class_342 heightField;
	private class_342 commandField;
	private class_342 intervalField;

	protected AfkScreen() {
		super(class_2561.method_43470("AFK Assistant"));
	}

	@Override
	protected void method_25426() {
		// cx is half of field_22789, and each full-width row spans cx - 150 to cx + 150.
		int cx = field_22789 / 2;
		int y = 38;

		blockIdsField = new class_342(field_22793, cx - 150, y, 300, 20, class_2561.method_43470("Block IDs"));
		blockIdsField.method_1880(500);
		// Joining with ", " matches saveFields, which splits on commas and trims, so an unedited
		// field rebuilds the same list.
		blockIdsField.method_1852(String.join(", ", AfkConfig.INSTANCE.blockIds));
		method_37063(blockIdsField);
		y += 27;

		// The three boxes cover -150..-56, -48..46 and 54..150 relative to cx, leaving 8-pixel
		// gaps.
		widthField = numberField(cx - 150, y, 94, "Width", AfkConfig.INSTANCE.width);
		lengthField = numberField(cx - 48, y, 94, "Length", AfkConfig.INSTANCE.length);
		heightField = numberField(cx + 54, y, 96, "Height", AfkConfig.INSTANCE.height);
		method_37063(widthField);
		method_37063(lengthField);
		method_37063(heightField);
		y += 28;

		// This toggle changes only the in-memory config and its own label; the file is written
		// when saveFields runs on close.
		method_37063(class_4185.method_46430(class_2561.method_43470("Tryb obszaru: " + (AfkConfig.INSTANCE.useDimensionArea ? "wymiary" : "dwa rogi")), button -> {
			AfkConfig.INSTANCE.useDimensionArea = !AfkConfig.INSTANCE.useDimensionArea;
			button.method_25355(class_2561.method_43470("Tryb obszaru: " + (AfkConfig.INSTANCE.useDimensionArea ? "wymiary" : "dwa rogi")));
		}).method_46434(cx - 150, y, 300, 20).method_46431());
		y += 25;

		method_37063(class_4185.method_46430(class_2561.method_43470("Zapisz róg 1 z pozycji gracza"), button -> setCorner(true))
			.method_46434(cx - 150, y, 300, 20).method_46431());
		y += 23;
		method_37063(class_4185.method_46430(class_2561.method_43470("Zapisz róg 2 z pozycji gracza"), button -> setCorner(false))
			.method_46434(cx - 150, y, 300, 20).method_46431());
		y += 28;

		commandField = new class_342(field_22793, cx - 150, y, 200, 20, class_2561.method_43470("Command"));
		commandField.method_1880(100);
		commandField.method_1852("/repair");
		intervalField = new class_342(field_22793, cx + 56, y, 94, 20, class_2561.method_43470("Seconds"));
		intervalField.method_1880(6);
		intervalField.method_1852("300");
		method_37063(commandField);
		method_37063(intervalField);
		y += 25;
		method_37063(class_4185.method_46430(class_2561.method_43470("Dodaj komendę"), button -> addCommand())
			.method_46434(cx - 150, y, 145, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Włącz/wyłącz kopanie"), button -> {
			AfkConfig.INSTANCE.minerEnabled = !AfkConfig.INSTANCE.minerEnabled;
			// Turning mining off also clears Miner's remembered target at once, instead of waiting
			// for its next tick.
			if (!AfkConfig.INSTANCE.minerEnabled) Miner.stop();
			AfkConfig.save();
		}).method_46434(cx + 5, y, 145, 20).method_46431());
		y += 24;
		method_37063(class_4185.method_46430(class_2561.method_43470("Włącz/wyłącz harmonogram komend"), button -> {
			AfkConfig.INSTANCE.schedulerEnabled = !AfkConfig.INSTANCE.schedulerEnabled;
			AfkConfig.save();
		}).method_46434(cx - 150, y, 300, 20).method_46431());
		y += 24;
		method_37063(class_4185.method_46430(class_2561.method_43470("Zapisz i zamknij"), button -> {
			saveFields();
			method_25419();
		}).method_46434(cx - 150, y, 145, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Zamknij"), button -> method_25419())
			.method_46434(cx + 5, y, 145, 20).method_46431());
	}

	private class_342 numberField(int x, int y, int w, String name, int value) {
		class_342 f = new class_342(field_22793, x, y, w, 20, class_2561.method_43470(name));
		// A five-character limit keeps input parseable as an int; saveFields then clamps the
		// value.
		f.method_1880(5);
		f.method_1852(Integer.toString(value));
		return f;
	}

	private void setCorner(boolean first) {
		// Without a client or player there is no position, so nothing is changed or saved.
		if (field_22787 == null || field_22787.field_1724 == null) return;
		class_2338 p = field_22787.field_1724.method_24515();
		if (first) {
			AfkConfig.INSTANCE.corner1X = p.method_10263();
			AfkConfig.INSTANCE.corner1Y = p.method_10264();
			AfkConfig.INSTANCE.corner1Z = p.method_10260();
		} else {
			AfkConfig.INSTANCE.corner2X = p.method_10263();
			AfkConfig.INSTANCE.corner2Y = p.method_10264();
			AfkConfig.INSTANCE.corner2Z = p.method_10260();
		}
		AfkConfig.save();
	}

	private void addCommand() {
		try {
			String cmd = commandField.method_1882().trim();
			int seconds = Integer.parseInt(intervalField.method_1882().trim());
			// The 10-second floor matches the on-screen label and CommandScheduler's own floor. A
			// non-numeric interval is silently ignored.
			if (!cmd.isBlank() && seconds >= 10) {
				AfkConfig.INSTANCE.commands.add(new AfkConfig.CommandEntry(cmd, seconds));
				AfkConfig.save();
			}
		} catch (NumberFormatException ignored) {
		}
	}

	private void saveFields() {
		try {
			// Values are clamped, so "20" becomes 16 and "0" becomes 1. Any parse failure skips
			// the rest of the block: if width is "abc", width, length and height all keep their
			// old values.
			AfkConfig.INSTANCE.width = Math.max(1, Math.min(16, Integer.parseInt(widthField.method_1882())));
			AfkConfig.INSTANCE.length = Math.max(1, Math.min(16, Integer.parseInt(lengthField.method_1882())));
			AfkConfig.INSTANCE.height = Math.max(1, Math.min(8, Integer.parseInt(heightField.method_1882())));
		} catch (NumberFormatException ignored) {
		}
		// The list is rebuilt from scratch. A blank field leaves it empty, which makes Miner
		// return without scanning.
		AfkConfig.INSTANCE.blockIds.clear();
		for (String id : blockIdsField.method_1882().split(",")) {
			String clean = id.trim();
			if (!clean.isEmpty()) AfkConfig.INSTANCE.blockIds.add(clean);
		}
		AfkConfig.save();
	}

	@Override
	public void method_25419() {
		// The save-and-close button calls saveFields and then this method, so the fields are
		// parsed and written twice in a row.
		saveFields();
		super.method_25419();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xFFFFFF);
		context.method_25303(field_22793, "Bloki (ID rozdziel przecinkami)", field_22789 / 2 - 150, 27, 0xAAAAAA);
		context.method_25303(field_22793, "Wymiary obszaru", field_22789 / 2 - 150, 66, 0xAAAAAA);
		context.method_25303(field_22793, "Komenda i interwał w sekundach (min. 10)", field_22789 / 2 - 150, 149, 0xAAAAAA);
		super.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
