/*
 * Runs What.main with standard output captured and checks that it prints exactly three lines, each
 * beginning with @(#). The finally block puts System.out back even when main throws.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WhatTest {
    @Test
    public void printsThreeIdentificationLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            What.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().trim().split("\n");
        assertEquals(3, lines.length);
        for (String line : lines) {
            assertEquals("@(#)", line.substring(0, 4));
        }
    }
}
