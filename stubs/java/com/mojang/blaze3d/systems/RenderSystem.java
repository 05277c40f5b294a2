// Stand-in for the game's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): render state calls, which are
// no-ops since nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.client.gl.ShaderProgram;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void setShader(Supplier<ShaderProgram> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int unit, class_2960 texture) {
    }
}
