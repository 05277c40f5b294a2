// Stand-in for the game's GameRenderer (net.minecraft.client.render.GameRenderer): hands out its shaders;
// nothing is drawn.
package net.minecraft;

import net.minecraft.client.gl.ShaderProgram;

public class class_757 {
    /** No shader is loaded, so there is none to hand out. */
    public static ShaderProgram method_34542() {
        return null;
    }
}
