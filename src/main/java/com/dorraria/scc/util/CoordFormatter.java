package com.dorraria.scc.util;

import com.dorraria.scc.config.CopyFormat;
import com.dorraria.scc.config.SccConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class CoordFormatter {

    /**
     * Format a coordinate value to the specified number of decimal places.
     * Rounds safely (HALF_UP) using BigDecimal.
     */
    public static String formatCoord(double value, int decimalPlaces) {
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        int dp = Math.max(0, Math.min(5, decimalPlaces));
        // valueOf uses the double's shortest decimal string, so 2.675 at 2 places gives 2.68.
        // HALF_UP rounds ties away from zero, so -1.5 at 0 places gives -2. A NaN or infinite
        // value throws.
        BigDecimal bd = BigDecimal.valueOf(value).setScale(dp, RoundingMode.HALF_UP);

        // Remove negative zero edge case
        if (bd.signum() == 0) {
            bd = BigDecimal.ZERO.setScale(dp, RoundingMode.HALF_UP);
        }
        return bd.toPlainString();
    }

    /**
     * Format coordinates string according to config settings.
     * Example output (simple): 1234 64 -5678 (minecraft:overworld)
     */
    public static String format(Minecraft client, double x, double y, double z, SccConfig config) {
        if (config == null) config = SccConfig.get();

        int dp = config.decimalPlaces;
        String xs = formatCoord(x, dp);
        String ys = formatCoord(y, dp);
        String zs = formatCoord(z, dp);

        // A null format is treated as SIMPLE.
        CopyFormat fmt = config.format != null ? config.format : CopyFormat.SIMPLE;

        String coords;
        switch (fmt) {
            case LABELED:
                coords = "X: " + xs + " Y: " + ys + " Z: " + zs;
                break;
            case COMMAND:
                // For example, with dp 2 this gives "/tp 10.50 64.00 -3.00".
                coords = "/tp " + xs + " " + ys + " " + zs;
                break;
            case SIMPLE:
            default:
                coords = xs + " " + ys + " " + zs;
                break;
        }

        if (config.includeDimension) {
            String dim = getDimensionIdentifier(client);
            return coords + " (" + dim + ")";
        }

        return coords;
    }

    /**
     * Format using a copy of the current config, with includeDimension overridden.
     */
    public static String format(Minecraft client, double x, double y, double z, boolean includeDimension) {
        SccConfig c = SccConfig.get().copy();
        c.includeDimension = includeDimension;
        return format(client, x, y, z, c);
    }

    /**
     * Get current dimension identifier like "minecraft:overworld" as a string.
     */
    public static String getDimensionIdentifier(Minecraft client) {
        // With no world loaded, the overworld id is returned.
        if (client == null || client.level == null) {
            return "minecraft:overworld";
        }
        Identifier dimId = client.level.dimension().identifier();
        return dimId != null ? dimId.toString() : "minecraft:overworld";
    }
}
