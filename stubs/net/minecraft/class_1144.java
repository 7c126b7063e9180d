// Stand-in for Minecraft 1.20.1's SoundManager: starts and stops are printed.
package net.minecraft;

import host.Host;
import java.util.HashSet;
import java.util.Set;

public class class_1144 {
    private final Set<class_1113> playing = new HashSet<>();

    public void method_4873(class_1113 sound) {
        playing.add(sound);
        Host.out("client sound start " + sound.method_4775());
    }

    public void method_4870(class_1113 sound) {
        if (playing.remove(sound)) Host.out("client sound stop " + sound.method_4775());
    }

    /**
     * True until stopped; in the game, sounds also finish by themselves.
     */
    public boolean method_4877(class_1113 sound) { return playing.contains(sound); }
}
