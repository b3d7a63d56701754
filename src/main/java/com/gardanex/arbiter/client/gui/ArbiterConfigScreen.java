/*
 * Options screen that rebuilds three buttons each time it is laid out. One zeroes the shared
 * reputation, one clears the local player's saved blessing or curse state, and one returns to the
 * screen that opened this one. Button labels read the current values only at layout time. Without
 * a player, the state button is a disabled placeholder.
 */
package com.gardanex.arbiter.client.gui;

import com.gardanex.arbiter.ArbiterMod;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class ArbiterConfigScreen extends class_437 {
    private final class_437 parent;

    public ArbiterConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Arbiter Configuration"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The buttons are 200 wide at x = centerX - 100, so they are centred. They are 20 tall at
        // offsets -40, -14 and +16, which leaves gaps of 6 and 10 pixels between them.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Reset Karma Button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset Karma (Current: " + ArbiterMod.getMemoryManager().getReputation() + ")"), (button) -> {
            // Adding the negative of the current value brings it to zero through the normal update
            // path; a reputation of 37 gets -37 added.
            ArbiterMod.getMemoryManager().updateReputation(-ArbiterMod.getMemoryManager().getReputation()); // Bring to 0
            // Visual feedback
            button.method_25355(class_2561.method_43470("Karma Reset to 0"));
            // The button is disabled after use, and its new label stays until the screen is laid
            // out again.
            button.field_22763 = false;
        }).method_46434(centerX - 100, centerY - 40, 200, 20).method_46431());

        // Remove Blessing/Curse Button - uses the client player's UUID
        if (this.field_22787 != null && 
            this.field_22787.field_1724 != null) {
            // The saved state is looked up by the local player's UUID, and getStateName turns the
            // number into a label.
            String currentState = getStateName(ArbiterMod.getMemoryManager().getPlayerState(this.field_22787.field_1724.method_5667()));
            
            this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Remove Blessing/Curse (" + currentState + ")"), 
                (button) -> {
                    // Use the local MemoryManager
                    ArbiterMod.getMemoryManager().setPlayerState(this.field_22787.field_1724.method_5667(), 0);
                    // This writes only the saved value. AscensionManager copies saved non-zero
                    // states into its own map when a player joins, so the label points to a
                    // restart.
                    button.method_25355(class_2561.method_43470("State Reset (Restart Required)"));
                    button.field_22763 = false;
                }).method_46434(centerX - 100, centerY - 14, 200, 20).method_46431());
        } else {
             // The placeholder keeps the middle row filled, so the Done button sits at the same
             // place either way.
             class_4185 btn = class_4185.method_46430(
                class_2561.method_43470("Remove Blessing/Curse (Join world first)"), 
                (button) -> {}).method_46434(centerX - 100, centerY - 14, 200, 20).method_46431();
             btn.field_22763 = false;
             this.method_37063(btn);
        }

        // Done Button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), (button) -> {
            this.field_22787.method_1507(parent);
        }).method_46434(centerX - 100, centerY + 16, 200, 20).method_46431());
    }
    
    /**
     * Only the final states 5 to 9 have names; cutscene, choice and unknown numbers all show
     * "None".
     */
    private String getStateName(int state) {
        switch(state) {
            case 5: return "Angel";
            case 6: return "Monk";
            case 7: return "Hell";
            case 8: return "Torment";
            case 9: return "Restless Soul";
            default: return "None";
        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        // The title is centred by subtracting half its pixel width from half the screen width,
        // drawn at y 20 in white.
        this.field_22793.method_30881(matrices, this.field_22785, this.field_22789 / 2 - this.field_22793.method_27525(this.field_22785) / 2, 20, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Closing returns to the parent screen rather than leaving no screen open.
        this.field_22787.method_1507(parent);
    }
}
