// Stand-in for the game's AbstractRecipeScreenHandler (net.minecraft.screen.AbstractRecipeScreenHandler): a
// screen handler with a crafting grid and result slot. The recipe book that calls its grid methods is not part
// of the stand-in, so none are declared here.
package net.minecraft;

public abstract class class_1729<I extends class_9695, R extends class_1860<I>> extends class_1703 {
    public class_1729(class_3917<?> type, int syncId) {
        super(type, syncId);
    }
}
