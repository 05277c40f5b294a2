// Stand-in for the game's ShaderProgram (net.minecraft.client.gl.ShaderProgram): a named shader; nothing is drawn.
package net.minecraft.client.gl;

public record ShaderProgram(String name) {
}
