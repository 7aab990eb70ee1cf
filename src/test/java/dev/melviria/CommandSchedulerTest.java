/*
 * Tests the command scheduler that runs at the end of each client tick. When an entry is due, the
 * scheduler sends its command to the network handler without the leading slash or spaces, then
 * schedules the next run. Entries are added straight to AfkConfig.INSTANCE.commands with a chosen
 * nextRunMillis. A value of 1 makes the entry long overdue, while 0 marks an entry that has never
 * been scheduled.
 */
package dev.melviria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_634;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandSchedulerTest extends ModTest {
	class_634 network;

	@BeforeEach
	void enable() {
		AfkConfig.INSTANCE.schedulerEnabled = true;
		AfkConfig.INSTANCE.commands.clear();
		// The handler is kept so its sent list can be read and the handler put back after a test
		// sets the client's handler to null.
		network = client.method_1562();
	}

	AfkConfig.CommandEntry add(String command, int seconds, long nextRunMillis) {
		AfkConfig.CommandEntry entry = new AfkConfig.CommandEntry(command, seconds);
		entry.nextRunMillis = nextRunMillis;
		AfkConfig.INSTANCE.commands.add(entry);
		return entry;
	}

	@Test
	void dueCommandIsSentWithoutSlashThenWaitsItsInterval() {
		AfkConfig.CommandEntry entry = add(" /repair ", 30, 1);
		// Two ticks give one send, because sending moves nextRunMillis 30 seconds ahead.
		ticks(2);
		assertEquals(List.of("repair"), network.sent);
		// Setting nextRunMillis back into the past makes the entry due again.
		entry.nextRunMillis = 1;
		client.tick();
		assertEquals(List.of("repair", "repair"), network.sent);
	}

	@Test
	void firstSightingSchedulesOneIntervalAheadWithATenSecondFloor() {
		AfkConfig.CommandEntry slow = add("/a", 300, 0);
		AfkConfig.CommandEntry fast = add("/b", 3, 0);
		// The scheduler reads the clock itself, so the expected time is bracketed between readings
		// taken around the tick.
		long before = System.currentTimeMillis();
		client.tick();
		long after = System.currentTimeMillis();
		assertEquals(List.of(), network.sent);
		assertTrue(slow.nextRunMillis >= before + 300_000 && slow.nextRunMillis <= after + 300_000);
		// A 3-second interval is raised to the floor, so the first run is at now plus 10_000 ms.
		assertTrue(fast.nextRunMillis >= before + 10_000 && fast.nextRunMillis <= after + 10_000);
	}

	@Test
	void disabledAndBlankEntriesAreSkipped() {
		add("/off", 30, 1).enabled = false;
		add(" ", 30, 1);
		// A null command must be skipped and must not throw.
		add(null, 30, 1);
		// Nothing is left once the slash is removed, so the entry counts as blank.
		add("/", 30, 1);
		client.tick();
		assertEquals(List.of(), network.sent);
	}

	@Test
	void nothingIsSentWhenOffOrWithoutPlayerOrConnection() {
		add("/repair", 30, 1);
		class_746 player = client.field_1724;
		AfkConfig.INSTANCE.schedulerEnabled = false;
		client.tick();
		AfkConfig.INSTANCE.schedulerEnabled = true;
		client.field_1724 = null;
		client.tick();
		client.field_1724 = player;
		// With no handler, method_1562 returns null.
		client.networkHandler = null;
		client.tick();
		assertEquals(List.of(), network.sent);
		client.networkHandler = network;
		// The entry stayed due through the three skipped ticks, so it is sent on the first tick at
		// which every condition holds.
		client.tick();
		assertEquals(List.of("repair"), network.sent);
	}
}
