/*
 * Runs RandTry.main with System.out captured and checks that the printed integers are 0 to 19,
 * each once, in any order. The finally block restores the real stdout even if main throws.
 */
package com.welnonia.escape.jetpack;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class RandTryTest {
	@Test
	public void mainPrintsEachValueFrom0To19Once() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			RandTry.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		int[] values = Arrays.stream(printed.toString().trim().split("\\s+")).mapToInt(Integer::parseInt).sorted().toArray();
		int[] expected = new int[20];
		Arrays.setAll(expected, i -> i);
		assertArrayEquals(expected, values);
	}
}
