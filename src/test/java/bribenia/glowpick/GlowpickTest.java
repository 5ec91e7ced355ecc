package bribenia.glowpick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import bribenia.glowpick.client.NewItemTracker;
import bribenia.glowpick.client.RarityGlow;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

/** Each job as a typed session through the stand-in loader, then the rules they rest on. */
class GlowpickTest {
	private static final int WHITE = 0xFFFFFF, YELLOW = 0xFFD700, AQUA = 0x00BFFF, PURPLE = 0xA020F0;

	private static String play(String commands) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(commands.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Launcher.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/** The three fills of a glow centred on (x, y), any pulsing alpha. */
	private static boolean glows(String printed, int x, int y, int rgb) {
		String c = String.format("%06X", rgb);
		// Each of the three consecutive lines is one pixel tighter on every side: x 75, y 224
		// gives fill 73 222 78 227, then 74 223 77 226, then 75 224 76 225 with alpha FF; \R
		// accepts the separator that printf's %n writes.
		return Pattern.compile(String.format("fill %d %d %d %d #..%s\\Rfill %d %d %d %d #..%s\\Rfill %d %d %d %d #FF%s",
				x - 2, y - 2, x + 3, y + 3, c, x - 1, y - 1, x + 2, y + 2, c, x, y, x + 1, y + 1, c)).matcher(printed).find();
	}

	private static int fills(String printed) {
		return printed.split("fill").length - 1;
	}

	@Test
	void loadsAndAppliesEveryMixin() throws Exception {
		// select 8 then tick keeps slot 0 from being the held slot, which holdingClears shows
		// would clear its mark; the render after quit is never read, because Main stops at quit.
		String printed = play("join\nselect 8\ntick\ncreative 36 stone 1\nrender\nopen\nrender\nquit\nrender\n");
		assertTrue(glows(printed, 75, 224, WHITE));
		// Screen origin ((320 - 176) / 2, (240 - 166) / 2) = (72, 37), plus hotbar slot 0's
		// position (8, 142), plus 3.
		assertTrue(glows(printed, 72 + 8 + 3, 37 + 142 + 3, WHITE));
		assertEquals(6, fills(printed));
	}

	@Test
	void pickedUpItemsAreMarked() throws Exception {
		String printed = play("join\nselect 8\ntick\npickup stone 65 rare\nrender\n");
		assertTrue(glows(printed, 75, 224, AQUA));
		assertTrue(glows(printed, 95, 224, AQUA));
		assertEquals(6, fills(printed));
	}

	@Test
	void creativePlacementIsMarked() throws Exception {
		// Handler slots 36 to 44 are hotbar indices 0 to 8, so 40 is index 4, drawn at 75 + 4 * 20
		// = 155.
		String printed = play("join\nselect 8\ntick\ncreative 40 diamond 1 epic\nrender\n");
		assertTrue(glows(printed, 155, 224, PURPLE));
		assertEquals(3, fills(printed));
	}

	@Test
	void hotbarGlowsOnlyOnMarkedNonEmptySlots() throws Exception {
		// Slot 38 is emptied again with air 0, and handler slot 9 is main index 9, not hotbar, so
		// only index 1 at x 95 glows.
		String printed = play("join\nselect 8\ntick\ncreative 37 stone 1\ncreative 38 stone 1\ncreative 38 air 0\ncreative 9 dirt 1\nrender\n");
		assertTrue(glows(printed, 95, 224, WHITE));
		assertEquals(3, fills(printed));
	}

	@Test
	void screenGlowsOnMarkedPlayerSlots() throws Exception {
		String printed = play("join\nselect 8\ntick\npickup stone 1 uncommon\nopen\nrender\n");
		assertTrue(glows(printed, 72 + 8 + 3, 37 + 142 + 3, YELLOW));
		assertEquals(3, fills(printed));
	}

	@Test
	void holdingClears() throws Exception {
		assertEquals(0, fills(play("join\nselect 8\ntick\npickup stone 1\nselect 0\ntick\nselect 8\nrender\n")));
	}

	@Test
	void hoveringClears() throws Exception {
		// (80, 180) lies on hotbar slot 0, whose top-left in the screen is (72 + 8, 37 + 142).
		String printed = play("join\nselect 8\ntick\npickup stone 1\nopen\nrender 80 180\nrender 0 0\nclose\nrender\n");
		assertEquals(0, fills(printed));
	}

	@Test
	void leavingClearsAndStopsMarkingUntilATickWithAPlayer() throws Exception {
		assertEquals(0, fills(play("join\nselect 8\ntick\npickup stone 1\nleave\ntick\njoin\nselect 8\npickup dirt 1\ntick\nrender\n")));
	}

	@Test
	void dataGenerationRunsAnEmptyPack() throws Exception {
		System.setProperty("fabric-api.datagen", "true");
		try {
			assertEquals("pack 1: 0 providers", play("").trim());
		} finally {
			System.clearProperty("fabric-api.datagen");
		}
	}

	@Test
	void creativeSlotsMapToInventoryAndScreensDrawOnlyTheLast36() throws Exception {
		// Handler 44 is hotbar 8 (x 75 + 8 * 20 = 235), 35 is main 35 at (8 + 8 * 18, 84 + 2 * 18)
		// and 10 is main 10 at (8 + 18, 84); 12 fills means four glows.
		String printed = play("join\nselect 0\ntick\ncreative 8 helmet 1\ncreative 45 shield 1\ncreative 44 a 1\n"
				+ "creative 35 b 1\ncreative 9 c 1\ncreative 10 d 1\nrender\nopen\nrender\n");
		assertTrue(glows(printed, 235, 224, WHITE));
		assertTrue(glows(printed, 72 + 8 + 8 * 18 + 3, 37 + 120 + 3, WHITE));
		assertTrue(glows(printed, 72 + 8 + 18 + 3, 37 + 84 + 3, WHITE));
		assertEquals(12, fills(printed));
	}

	@Test
	void trackerMarksOnlyInsideTheWindowAndBounds() {
		// Marks take effect only while inserting externally and only for 0 to 35; forceMarkAsNew
		// needs no window.
		NewItemTracker.setInitialized(true);
		NewItemTracker.setInsertingExternally(true);
		NewItemTracker.markAsNew(-1);
		NewItemTracker.markAsNew(36);
		NewItemTracker.markAsNew(35);
		NewItemTracker.setInsertingExternally(false);
		NewItemTracker.markAsNew(3);
		NewItemTracker.forceMarkAsNew(0);
		assertTrue(NewItemTracker.isNew(35) && NewItemTracker.isNew(0));
		assertFalse(NewItemTracker.isNew(3) || NewItemTracker.isNew(36) || NewItemTracker.isNew(-1));
		NewItemTracker.clear();
	}

	@Test
	void unknownRarityGlowsWhite() {
		assertEquals(0xFFFFFFFF, RarityGlow.getColor(null));
	}
}
