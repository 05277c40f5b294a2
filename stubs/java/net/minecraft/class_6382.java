// Stand-in for the game's NarrationMessageBuilder (net.minecraft.client.gui.screen.narration.NarrationMessageBuilder):
// what a widget tells the screen reader; nothing is narrated.
package net.minecraft;

public interface class_6382 {
}
