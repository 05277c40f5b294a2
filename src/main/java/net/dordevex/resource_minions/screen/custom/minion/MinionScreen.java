package net.dordevex.resource_minions.screen.custom.minion;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordevex.resource_minions.custom_classes.TooltipHelper;
import net.dordevex.resource_minions.custom_classes.buttons.MinionButton;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;
import net.minecraft.class_7923;

/**
 * Client screen for a minion block; the tooltips are built from the MinionScreenData handed over
 * when the screen is opened
 */
public class MinionScreen extends class_465<MinionScreenHandler> {
    //background texture of the minion GUI
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655("resource_minions", "textures/gui/minion/gui.png");

    private MinionScreenData minionScreenData;

    //maps every object(ingredient) that is required for the next tier to a count respectively
    //required to count the ingredients if there are for example 2 mushrooms required for next tier
    //this would make it so the counts of both mushrooms can be summed and only 1 value can be used at lookup
    private Map<class_1792, Integer> ingredientToCount = new HashMap<>();

    //same thing here as for ingredientToCount, groups up all the ingredients and counts it
    private Map<class_1792, Integer> itemsInPlayerInventory = new HashMap<>();

    private List<MinionButton> buttons = new ArrayList<>();

    /**
     * these IDs are also the positions in the buttons list, so addButtons has to add the buttons
     * in exactly this order
     */
    private static final int MINION_BUTTON = 0;
    private static final int NEXT_TIER_BUTTON = 1;
    private static final int COLLECT_ALL_BUTTON = 2;
    private static final int QUICK_UPGRADE_BUTTON = 3;
    private static final int PICKUP_MINION_BUTTON = 4;

    //is initialized when the screen is created, and not changed afterwards
    //used for the tooltip of the quick upgrade button
    private boolean isPlayerInCreative = false;

    public MinionScreen(MinionScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);

        //increasing the height of the GUI for the extra minion upgrade slots
        this.field_2779 = 222;
        //moving the player inventory title to fit the new GUI size
        this.field_25270 = this.field_2779 - 94;

        this.minionScreenData = handler.getScreenData();

        // each ingredient must match at least one stack, otherwise get() on the empty stream
        // throws; only the item of the first matching stack is counted
        for (int i = 0; i < minionScreenData.ingredients().size(); i++) {
            class_1792 currentItem = (Arrays.stream(minionScreenData.ingredients().get(i).ingredient().method_8105()).findFirst().get()).method_7909();
            // duplicate items are summed, e.g. two entries of 1 and 2 of the same item give one
            // key with 3
            ingredientToCount.merge(currentItem, minionScreenData.ingredients().get(i).count(), Integer::sum);
        }
        // the player's counts are taken once here, only for the items of the next tier, and are
        // not recounted in this class while the screen is open
        for (class_1792 item : ingredientToCount.keySet()) {
            itemsInPlayerInventory.put(item, getItemCount(inventory, item));
        }
        isPlayerInCreative = inventory.field_7546.method_7337();
    }

    //gets the count for an item in an inventory
    public int getItemCount(class_1661 inv, class_1792 item) {
        // sums the stack sizes of every main slot holding the item, which the quick upgrade takes
        // its cost from, e.g. stacks of 64 and 12 give 76; 0 if the item isn't there
        int count = 0;
        for(int i = 0; i < inv.field_7547.size(); ++i)
        {
            if(inv.method_5438(i).method_7909() == item)
                count += inv.method_5438(i).method_7947();
        }
        return count;
    }

    //this method sets the values for the GUI elements the first time the screen is shown
    @Override
    protected void method_25426() {
        super.method_25426();

        //clearing the previously added widgets before the buttons are added
        method_37067();
        buttons.clear();

        // centers the GUI, e.g. a 400 wide screen and a 176 wide GUI give x = 112; the height uses
        // the 222 set in the constructor
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // top left corner of the button area, all button positions below are offsets from it
        int startX = x + 44;
        int startY = y + 18;

        addButtons(startX, startY);
    }

    //fetch the current minion screen data from the block entity
    //and then change tooltip of the buttons that change when the data is changed
    private void updateTooltips() {
        // reads the data live from the block entity instead of the copy received when the screen
        // was opened
        minionScreenData = method_17577().getBlockEntity().getScreenData();
        buttons.get(MINION_BUTTON).method_47400(TooltipHelper.getMinionButtonTooltip(
                this.field_22785.getString(), minionScreenData,
                field_2797.getTotalResourcesGenerated()
        ));
        buttons.get(NEXT_TIER_BUTTON).method_47400(TooltipHelper.getNextTierButtonTooltip(minionScreenData));
        buttons.get(QUICK_UPGRADE_BUTTON).method_47400(TooltipHelper.getQuickUpgradeButtonTooltip(
                minionScreenData,
                ingredientToCount,
                itemsInPlayerInventory,
                isPlayerInCreative
        ));
    }

    /**
     * the add order must match the ID constants, because buttons.get(ID) looks the buttons up by
     * list position
     */
    private void addButtons(int startX, int startY) {
        buttons.add(this.method_37063(new MinionButton(MINION_BUTTON, startX + 36, startY,
                class_7923.field_41175.method_10223(minionScreenData.resourceBlock()).method_8389(),
                TooltipHelper.getMinionButtonTooltip(
                        this.field_22785.getString(), minionScreenData,
                        field_2797.getTotalResourcesGenerated()
                ),
                this::onButtonPressed
        )));
        buttons.add(this.method_37063(new MinionButton(NEXT_TIER_BUTTON, startX + 54, startY, class_1802.field_8695,
                TooltipHelper.getNextTierButtonTooltip(minionScreenData), this::onButtonPressed
        )));
        buttons.add(this.method_37063(new MinionButton(COLLECT_ALL_BUTTON, startX, startY + 90, class_1802.field_8106,
                TooltipHelper.getMultiLineTooltip("tooltip.resource_minions.collect_all_button"),
                this::onButtonPressed
        )));
        buttons.add(this.method_37063(new MinionButton(QUICK_UPGRADE_BUTTON, startX + 36, startY + 90, class_1802.field_8477,
                TooltipHelper.getQuickUpgradeButtonTooltip(minionScreenData, ingredientToCount, itemsInPlayerInventory, isPlayerInCreative),
                this::onButtonPressed
        )));
        buttons.add(this.method_37063(new MinionButton(PICKUP_MINION_BUTTON, startX + 72, startY + 90, class_1802.field_8542,
                TooltipHelper.getMultiLineTooltip("tooltip.resource_minions.pickup_minion_button"),
                this::onButtonPressed
        )));
    }

    //draws the background texture of the GUI,
    //the inventory contents are not rendered here
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // shader, white color and texture are set before drawing so the texture isn't tinted by a
        // color left over from earlier drawing
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, BACKGROUND_TEXTURE);

        // the second draw covers the first from y + 125 down for 96 rows, taken from texture row
        // 126 on
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        //the texture is drawn in two parts to fill the taller GUI
        //top of GUI
        context.method_25302(BACKGROUND_TEXTURE, x, y, 0, 0, field_2792, field_2779);
        //bottom of GUI
        context.method_25302(BACKGROUND_TEXTURE, x, y + 125, 0, 126, field_2792, 96);
    }

    //renders the background, the screen and the tooltip of the hovered element
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // background first and the hovered tooltip last, so the tooltip ends up above the slots
        // and buttons
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    //this method is called for every 'Slot' to draw it
    //empty minion slots get the item drawn that should be in that slot
    @Override
    protected void method_2385(class_332 context, class_1735 slot) {
        super.method_2385(context, slot);

        // the placeholder is drawn after super, over the empty slot; a slot matching none of the
        // cases keeps the empty stack
        if (!slot.method_7681()) {
            //mapping the slot index values to the matching placeholder item
            class_1799 placeholder = class_1799.field_8037;
            switch (slot.field_7874) {
                case MinionScreenHandler.SKIN_SLOT -> placeholder = new class_1799(class_1802.field_8581);
                case MinionScreenHandler.FUEL_SLOT -> placeholder = new class_1799(class_1802.field_8761);
                case MinionScreenHandler.HOPPER_SLOT -> placeholder = new class_1799(class_1802.field_8747);
                case MinionScreenHandler.FIRST_UPGRADE_SLOT, MinionScreenHandler.SECOND_UPGRADE_SLOT ->
                        placeholder = new class_1799(class_1802.field_8703);
            }

            context.method_51427(placeholder, slot.field_7873, slot.field_7872);
        }
    }

    //displays a tooltip when an empty minion 'Slot' is being hovered over
    //replaces the item stack name toolTip at the top to give more customization freedom
    @Override
    protected void method_2380(class_332 context, int x, int y) {
        // only an empty minion slot gets the custom text; the early return keeps the default
        // tooltip from being drawn as well
        if (field_2787 != null && !field_2787.method_7681()) {
            List<class_2561> tooltipText = switch (field_2787.field_7874) {
                case MinionScreenHandler.SKIN_SLOT ->
                        TooltipHelper.getMultiLineTextList("tooltip.resource_minions.skin_slot");
                case MinionScreenHandler.FUEL_SLOT ->
                        TooltipHelper.getMultiLineTextList("tooltip.resource_minions.fuel_slot");
                case MinionScreenHandler.HOPPER_SLOT ->
                        TooltipHelper.getMultiLineTextList("tooltip.resource_minions.hopper_slot");
                case MinionScreenHandler.FIRST_UPGRADE_SLOT, MinionScreenHandler.SECOND_UPGRADE_SLOT ->
                        TooltipHelper.getMultiLineTextList("tooltip.resource_minions.upgrade_slot");
                default -> null;
            };
            if (tooltipText != null) {
                context.method_51434(field_22793, tooltipText, x, y);
                return;
            }
        }

        // the total generated can change while the screen is open, so this tooltip is rebuilt
        // every frame while the button is hovered
        if (buttons.get(MINION_BUTTON).method_49606()) {
            buttons.get(MINION_BUTTON).method_47400(TooltipHelper.getMinionButtonTooltip(
                    this.field_22785.getString(), minionScreenData,
                    field_2797.getTotalResourcesGenerated()
            ));
        }

        super.method_2380(context, x, y);
    }

    //called when one of the minion buttons is pressed
    private void onButtonPressed(int buttonID) {
        // these only send payloads or print; nothing in the minion is changed directly from here
        switch (buttonID) {
            case MINION_BUTTON:
                System.out.println("Coal button pressed!");
                break;
            case NEXT_TIER_BUTTON:
                System.out.println("Gold button pressed!");
                break;
            case COLLECT_ALL_BUTTON:
                field_2797.sendCollectAll();
                break;
            case QUICK_UPGRADE_BUTTON:
                field_2797.sendIncreaseMinionLevel();
                break;
            case PICKUP_MINION_BUTTON:
                field_2797.sendPickupMinion();
                break;
        }
    }
}
