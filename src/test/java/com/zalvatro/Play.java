package com.zalvatro;

import static org.junit.jupiter.api.Assertions.fail;

import host.Host;

/** Boots the stand-in host once per test JVM and types console lines into it, as a player does. */
final class Play {
    static {
        try {
            Host.boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the lines in order and gives back everything they printed. */
    static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(Host.run(line));
        return out.toString();
    }

    /** The first printed line that starts with the prefix. */
    static String line(String output, String prefix) {
        return output.lines().filter(l -> l.startsWith(prefix)).findFirst()
                .orElseGet(() -> fail("no \"" + prefix + "\" in:\n" + output));
    }

    /** Runs ticks in steps until a line starting with the prefix is printed, and gives what that step printed. */
    static String tickUntil(String prefix, int step, int limit) {
        for (int ticks = 0; ticks < limit; ticks += step) {
            String out = run("tick " + step);
            if (out.lines().anyMatch(l -> l.startsWith(prefix))) return out;
        }
        return fail("no \"" + prefix + "\" within " + limit + " ticks");
    }

    /** The x, y and z of a printed spawn, block, structure or teleport line. */
    static double[] xyz(String line) {
        String[] words = line.split(" ");
        return new double[] {Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])};
    }

    /** How far, on x and z, a printed position lies from the player. */
    static double fromPlayer(String line) {
        double[] pos = xyz(line);
        return Math.hypot(pos[0] - Host.player.method_23317(), pos[2] - Host.player.method_23321());
    }
}
