// Stand-in for the game's ItemModelGenerator (net.minecraft.data.client.ItemModelGenerator). The mod registers
// every item model through the block state model generator, so this one offers nothing.
package net.minecraft;

public class class_4915 {
}
