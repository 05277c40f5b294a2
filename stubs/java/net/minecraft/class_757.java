// Stand-in for the game's GameRenderer (net.minecraft.client.render.GameRenderer): hands out its shaders;
// nothing is drawn.
package net.minecraft;

import net.minecraft.client.gl.ShaderProgram;

public class class_757 {
    private static final ShaderProgram POSITION_TEX = new ShaderProgram("position_tex");

    public static ShaderProgram method_34542() {
        return POSITION_TEX;
    }
}
