// Stand-in for the game's ShaderProgram (net.minecraft.client.gl.ShaderProgram): a shader; nothing is drawn.
package net.minecraft.client.gl;

public class ShaderProgram {
}
