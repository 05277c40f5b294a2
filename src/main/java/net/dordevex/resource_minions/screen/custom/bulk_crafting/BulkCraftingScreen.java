package net.dordevex.resource_minions.screen.custom.bulk_crafting;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

/**
 * Client screen for the bulk crafting table: the 3x3 grid, the result slot and the player's
 * inventory on one background, laid out like the slots BulkCraftingScreenHandler adds
 */
public class BulkCraftingScreen extends class_465<BulkCraftingScreenHandler> {
    //background texture of the bulk crafting GUI
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655("resource_minions", "textures/gui/bulk_crafting/gui.png");

    public BulkCraftingScreen(BulkCraftingScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // the default 176x166 GUI fits the grid at y 17-71 and the player inventory from y 84,
        // so the player inventory title keeps its default place 94 rows above the bottom
    }

    //draws the background texture of the GUI,
    //the inventory contents are not rendered here
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, BACKGROUND_TEXTURE);

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        context.method_25302(BACKGROUND_TEXTURE, x, y, 0, 0, field_2792, field_2779);
    }

    //renders the background, the screen and the tooltip of the hovered slot
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // tooltip last, so it ends up above the slots
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }
}
