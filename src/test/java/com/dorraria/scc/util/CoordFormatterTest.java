/*
 * Tests the static coordinate formatting, each copy layout and the format cycle, using plain
 * SccConfig objects with no game running.
 */
package com.dorraria.scc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorraria.scc.config.CopyFormat;
import com.dorraria.scc.config.SccConfig;

import org.junit.jupiter.api.Test;

class CoordFormatterTest {

    @Test
    void roundsHalfUpWithoutNegativeZeroAndClampsDecimals() {
        // The double nearest 2.675 lies just below it, yet the result is 2.68, rounding as the
        // decimal 2.675 would.
        assertEquals("2.68", CoordFormatter.formatCoord(2.675, 2));
        // Half up goes away from zero for negatives, so -1.5 becomes -2.
        assertEquals("-2", CoordFormatter.formatCoord(-1.5, 0));
        assertEquals("0.00", CoordFormatter.formatCoord(-0.001, 2));
        // 7 decimals clamp to 5, and below, -1 clamps to 0.
        assertEquals("1.23457", CoordFormatter.formatCoord(1.23456789, 7));
        assertEquals("2", CoordFormatter.formatCoord(1.5, -1));
    }

    @Test
    void formatsEachLayoutAndTheOverworldWithoutALevel() {
        SccConfig config = new SccConfig();
        config.decimalPlaces = 1;
        // With no level, the overworld is the dimension appended.
        assertEquals("10.5 64.0 -3.0", CoordFormatter.format(null, 10.5, 64, -3, config));
        config.format = CopyFormat.LABELED;
        assertEquals("X: 10.5 Y: 64.0 Z: -3.0", CoordFormatter.format(null, 10.5, 64, -3, config));
        config.format = CopyFormat.COMMAND;
        config.includeDimension = true;
        assertEquals("/tp 10.5 64.0 -3.0 (minecraft:overworld)", CoordFormatter.format(null, 10.5, 64, -3, config));
    }

    @Test
    void formatCyclesInOrderAndWraps() {
        assertEquals(CopyFormat.LABELED, CopyFormat.SIMPLE.next());
        assertEquals(CopyFormat.COMMAND, CopyFormat.LABELED.next());
        assertEquals(CopyFormat.SIMPLE, CopyFormat.COMMAND.next());
    }
}
