/*
 * Runs the stub server end to end: each test pipes console lines into Server.main and compares all
 * printed messages and block changes with the exact expected text.
 */
package me.soltebex.midastouch;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final String ANN = "ann join midastrail.trail midastrail.use\nann /trail\n";
	static final String TOGGLED = "[ann] \u00a7e\u00a7lTrail toggled!\n";

	static String play(String lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Server.main(null);
		return printed.toString("UTF-8");
	}

	@Test
	public void trail() throws Exception {
		// Stepping back onto 3 64 2 prints no second GOLD_BLOCK; the block returns to GRASS at
		// tick 20.
		assertEquals(TOGGLED + "block 3 63 2 is now GOLD_BLOCK\nblock 3 63 2 is now GRASS\n",
				play(ANN + "ann move 3 64 2\nann move 5 66 5\ntick 19\nann move 3 64 2\ntick 1"));
	}

	@Test
	public void permissions() throws Exception {
		// Each player holds one of the two permissions, and no block changes.
		assertEquals("[bob] /trail\n" + TOGGLED, play("ann join midastrail.trail\nbob join midastrail.use\nbob /trail\nbob move 1 64 1\nann /trail\nann move 2 64 2"));
	}

	@Test
	public void breaking() throws Exception {
		// Only one of the first two breaks prints AIR; tick 20 then restores GRASS.
		assertEquals(TOGGLED + "block 1 63 1 is now GOLD_BLOCK\nblock 1 63 1 is now AIR\nblock 1 63 1 is now GRASS\n"
				+ "block 1 63 1 is now AIR\n", play("ann join op\nbob join\nann /trail\nann move 1 64 1\n"
				+ "bob break 1 63 1\nann break 1 63 1\ntick 20\nbob break 1 63 1"));
	}

	@Test
	public void disableAndEnable() throws Exception {
		// Reload and end of input each restore GRASS with no tick.
		assertEquals(TOGGLED + "block 1 63 1 is now GOLD_BLOCK\nblock 1 63 1 is now GRASS\n" + TOGGLED
				+ "block 3 63 3 is now GOLD_BLOCK\nblock 3 63 3 is now GRASS\n",
				play(ANN + "ann move 1 64 1\nreload\nann /trail\nann move 3 64 3"));
	}
}
