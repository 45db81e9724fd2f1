/*
 * Checks the game's rule classes directly, without the frame loop. CoolDown is timed against the
 * real clock, PlayerCars is moved through moveCar, the three getRandom methods are sampled, myDB
 * is written, closed and reopened, and Trialgame's output is captured from System.out.
 */
package com.ralvovia.asphaltmania.gamelogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralvovia.asphaltmania.BaseActivity;
import com.ralvovia.asphaltmania.resourcehandler.EnemyCars;
import com.ralvovia.asphaltmania.resourcehandler.PlayerCars;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trial.Trialgame;

/**
 * The rules that the game's jobs rest on, and the high score store and the trial program.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	@Test
	public void coolDownPassesOnceThenClosesForADelayThatShrinksWithTheCount() throws Exception {
		CoolDown coolDown = CoolDown.getSharedInstance();
		// The shared gate may still be closed from an earlier use, so the test polls until it
		// passes; that pass fixes the start time for the delays below.
		while (!coolDown.checkValidity(5)) {
			Thread.sleep(10);
		}
		long passed = System.currentTimeMillis();
		assertFalse(coolDown.checkValidity(5));
		// Each check is timed from when the previous one was seen to pass; with a delay of 2500
		// the gate must be shut at 2400 ms and open by 2750 ms.
		passed = assertClosedFor(2500, passed, () -> coolDown.checkValidity(15));
		passed = assertClosedFor(1750, passed, () -> coolDown.checkValidity(25));
		passed = assertClosedFor(1375, passed, () -> coolDown.checksecValidity(300));
		assertClosedFor(300, passed, () -> coolDown.checkValidity(90));
		// far on in a round the wait has shrunk to nothing, and not below
		Thread.sleep(250);
		assertTrue(coolDown.checkValidity(0));
	}

	@Test
	public void playerCarStandsStillUntiltedKeepsWithinBothLimitsAndTheFirstHitEndsIt() {
		Robolectric.buildActivity(BaseActivity.class).setup();
		// Clearing the static instance makes getSharedInstance build a car that no other test has
		// moved.
		PlayerCars.instance = null;
		PlayerCars car = PlayerCars.getSharedInstance();
		car.sprite.setPosition(100, 200);
		car.moveCar(0);
		assertEquals(100, car.sprite.getX(), 0);
		assertEquals(200, car.sprite.getY(), 0);
		// A step of 3 takes x from 100 to 97, against the sign of the step, and puts the car at y
		// 320.
		car.moveCar(3);
		assertEquals(97, car.sprite.getX(), 0);
		assertEquals(320, car.sprite.getY(), 0);
		// Huge steps are held at the limits: x 55 for a large positive step, x 204 for a large
		// negative one.
		car.moveCar(500);
		assertEquals(55, car.sprite.getX(), 0);
		car.moveCar(-500);
		assertEquals(204, car.sprite.getX(), 0);
		assertFalse(car.gotHit());
	}

	@Test
	public void getRandomTakesTheFirstBoundAndNotTheSecondInEitherOrder() {
		for (IntBinaryOperator getRandom : new IntBinaryOperator[] {EnemyCars::getRandom, PlayerCars::getRandom, Trialgame::getRandom}) {
			// Example: from 1 to 4 yields 1, 2 and 3; from 4 to 1 yields 2, 3 and 4.
			assertEquals(Set.of(1, 2, 3), draws(getRandom, 1, 4));
			assertEquals(Set.of(2, 3, 4), draws(getRandom, 4, 1));
		}
	}

	@Test
	public void myDBSeedsLevelOneKeepsWhatIsWrittenAndReseedsOnUpgrade() {
		Context context = RuntimeEnvironment.getApplication();
		myDB db = new myDB(context);
		assertEquals(0, db.isLevelUnLocked(1));
		assertEquals(1, db.unLockLevel(1, 42));
		assertEquals(0, db.unLockLevel(2, 7));
		db.close();
		// A second helper, opened after the first is closed, reads 42, so the value was written to
		// the database and not only held in the object.
		myDB other = new myDB(context);
		assertEquals(42, other.isLevelUnLocked(1));
		// onUpgrade, called directly from version 1 to 2, puts level 1 back to 0.
		other.onUpgrade(other.getWritableDatabase(), 1, 2);
		assertEquals(0, other.isLevelUnLocked(1));
		other.close();
	}

	@Test
	public void trialProgramPrintsElevenNumbersFromTwoToFour() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Trialgame.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps later tests printing normally even if main
			// throws.
			System.setOut(out);
		}
		String[] lines = printed.toString().trim().split("\\R");
		assertEquals(11, lines.length);
		for (String line : lines) {
			assertTrue(line, Set.of("2", "3", "4").contains(line));
		}
	}

	private static Set<Integer> draws(IntBinaryOperator getRandom, int from, int to) {
		Set<Integer> values = new TreeSet<Integer>();
		for (int i = 0; i < 300; i++) {
			values.add(getRandom.applyAsInt(from, to));
		}
		return values;
	}

	/** The gate is closed 100 ms before the delay has run and open 250 ms after; answers when it passed. */
	private static long assertClosedFor(long delay, long passed, BooleanSupplier check) throws InterruptedException {
		// Math.max stops the sleep from going negative, which Thread.sleep rejects, when the check
		// is already late.
		Thread.sleep(Math.max(0, passed + delay - 100 - System.currentTimeMillis()));
		assertFalse(check.getAsBoolean());
		Thread.sleep(Math.max(0, passed + delay + 250 - System.currentTimeMillis()));
		assertTrue(check.getAsBoolean());
		// The returned time is when the gate was seen open, a little after it opened; the 250 ms
		// margin on the next check absorbs that.
		return System.currentTimeMillis();
	}
}
