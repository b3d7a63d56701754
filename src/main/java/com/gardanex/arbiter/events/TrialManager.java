/*
 * Runs timed goals for players: startTrial records a goal, a count and a deadline, updateProgress
 * counts matching reports and completes the trial at the count, and tick fails any trial past its
 * deadline. Both endings message the player, remove the trial and ask ArbiterMod for a judgment,
 * so a trial ends once.
 */
package com.gardanex.arbiter.events;

import com.gardanex.arbiter.ArbiterMod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TrialManager {
    /**
     * Keyed by the player object, one trial each; starting another replaces the first, progress
     * and deadline included.
     */
    private static final Map<class_3222, Trial> ACTIVE_TRIALS = new ConcurrentHashMap<>();

    public static void startTrial(class_3222 player, String goal, int target, long durationMs) {
        ACTIVE_TRIALS.put(player, new Trial(goal, target, System.currentTimeMillis() + durationMs));
        player.method_7353(class_2561.method_43470("§6[The Arbiter] §cTRIAL STARTED: §f" + goal + " (" + target + ")"), false);
    }

    public static void updateProgress(class_3222 player, String goal) {
        Trial trial = ACTIVE_TRIALS.get(player);
        // Goal names must match exactly, so a KILL_MOBS report does nothing for any other goal.
        if (trial != null && trial.goal.equals(goal)) {
            trial.current++;
            // With target 3 the third matching report completes it; a target of 0 or less
            // completes on the first.
            if (trial.current >= trial.target) {
                ACTIVE_TRIALS.remove(player);
                player.method_7353(class_2561.method_43470("§6[The Arbiter] §aTRIAL COMPLETED! You have proven your worth."), false);
                ArbiterMod.requestJudgment(player, "I have completed the trial: " + goal);
            }
        }
    }

    public static void tick() {
        long now = System.currentTimeMillis();
        ACTIVE_TRIALS.entrySet().removeIf(entry -> {
            // Strictly after the deadline: with duration 60000 ms, a tick at exactly start plus
            // 60000 still keeps the trial.
            if (now > entry.getValue().expiry) {
                entry.getKey().method_7353(class_2561.method_43470("§6[The Arbiter] §4TRIAL FAILED! Prepare for judgment."), false);
                ArbiterMod.requestJudgment(entry.getKey(), "I failed the trial: " + entry.getValue().goal);
                return true;
            }
            return false;
        });
    }

    private static class Trial {
        String goal;
        int target;
        int current = 0;
        long expiry;
        Trial(String goal, int target, long expiry) {
            this.goal = goal;
            this.target = target;
            this.expiry = expiry;
        }
    }
}
