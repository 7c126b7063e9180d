// Stand-in for Minecraft 1.20.1's SignText: four lines, replaced by copy.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_8242 {
    private final class_2561[] messages;

    public class_8242() { this(new class_2561[] {empty(), empty(), empty(), empty()}); }

    private class_8242(class_2561[] messages) { this.messages = messages; }

    private static class_2561 empty() { return class_2561.method_43470(""); }

    /**
     * The filtered argument is ignored here, while Minecraft's sign text stores it as that line's
     * separate filtered message.
     */
    public class_8242 method_49858(int line, class_2561 message, class_2561 filtered) {
        class_2561[] copy = messages.clone();
        copy[line] = message;
        return new class_8242(copy);
    }

    @Override public String toString() { return Arrays.stream(messages).map(class_2561::getString).collect(Collectors.joining("|")); }
}
