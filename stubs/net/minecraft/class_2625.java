// Stand-in for Minecraft 1.20.1's SignBlockEntity: its front text is printed when set and can be read back.
package net.minecraft;

import host.Host;

public class class_2625 extends class_2586 {
    private class_8242 frontText = new class_8242();

    public class_2625(class_2338 pos) { super(pos); }

    public boolean method_49840(class_8242 text, boolean front) {
        frontText = text;
        Host.out("sign " + pos + " " + text);
        return true;
    }

    public class_8242 method_49853() { return frontText; }
}
