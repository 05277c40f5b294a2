/*
 * Runs a resource minion as a block entity: it scans a square grid around its own position, places
 * its resource block into empty cells, breaks grown ones and stores the upgraded drops in a
 * 20-slot inventory. Each tick hands control to the current MinionState, which drives the public
 * target, place and break methods here and swaps itself through setState. Those calls update
 * animation data and push a block update to clients. Action time comes from level scaling in
 * MinionRegistry, and recalculateUpgrades then reapplies the two upgrade slots on top. Progress
 * reaches the screen through propertyDelegate, while NBT keeps inventory, level, base speed and
 * animation data; range and upgrade effects are rebuilt from the slots on load.
 */
package net.dordevex.resource_minions.block.entity.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.block.entity.ImplementedInventory;
import net.dordevex.resource_minions.block.entity.ModBlockEntities;
import net.dordevex.resource_minions.custom_classes.minion.MinionAnimationData;
import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.custom_classes.minion.state_machine.IdleState;
import net.dordevex.resource_minions.custom_classes.minion.state_machine.MinionState;
import net.dordevex.resource_minions.item.custom.upgrade_items.MinionUpgradeItem;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreenData;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreenHandler;
import net.dordevex.resource_minions.util.ModTags;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class MinionBlockEntity  extends class_2586 implements ExtendedScreenHandlerFactory<MinionScreenData>, ImplementedInventory {
    /**
     * Twenty slots laid out by the constants below: slots 0 to 4 are skin, fuel, hopper and two
     * upgrades, and slots 5 to 19 (INVENTORY_SIZE 15) hold output.
     */
    private final MinionInventoryHandler inventory = new MinionInventoryHandler(20, INVENTORY_START);
    /**
     * Cells the minion works on, from getResourcePositions(range, range); rebuilt whenever
     * recalculateUpgrades changes range.
     */
    private class_2371<class_2338> blockPositions;
    /**
     * Snapshots filled by checkEmptyAndResource. Cells holding class_2246.field_10124 go to
     * freePositions and cells holding resourceBlock go to resourcePositions; all other cells go to
     * neither and count as unreachable.
     */
    private final Set<class_2338> freePositions = new HashSet<>();
    private final Set<class_2338> resourcePositions = new HashSet<>();
    private static final int SKIN_SLOT = 0;
    private static final int FUEL_SLOT = 1;
    private static final int HOPPER_SLOT = 2;
    private static final int FIRST_UPGRADE_SLOT = 3;
    private static final int SECOND_UPGRADE_SLOT = 4;
    public static final int INVENTORY_START = 5;
    private static final int INVENTORY_END = 19;
    private static final  int INVENTORY_SIZE = 15;
    /**
     * Indices into propertyDelegate; they must match the switch cases in the constructor and the
     * count of 3 it reports.
     */
    public static final int PROGRESS_INDEX = 0;
    public static final int MAX_PROGRESS_INDEX = 1;
    public static final int TOTAL_RESOURCES_GENERATED_INDEX = 2;
    public static final int MAX_LEVEL = 11;
    /**
     * Odd, so the grid has a centre cell; addRange keeps the range odd.
     */
    private static final int BASE_RANGE = 5;
    /**
     * Percent added to the action time for each unreachable cell, see
     * getProgressWithUnreachableFieldDebuff.
     */
    private static final int REDUCTION_PER_UNREACHABLE_FIELD = 2;

    protected final class_3913 propertyDelegate;


    private int progress = 0;
    /**
     * maxProgress is the working action time in ticks after upgrades; baseMaxProgress is the value
     * from level scaling that recalculateUpgrades restarts from.
     */
    private int maxProgress = 20;
    private class_2248 resourceBlock;
    private int range = BASE_RANGE;
    private int level = 1;
    private int totalResourcesGenerated = 0;
    private List<MinionUpgradeItem> current_upgrades = new ArrayList<>();
    private int baseMaxProgress = 20;

    /**
     * Written only by setSimulate, and reset to false by recalculateUpgrades before the upgrades
     * are reapplied.
     */
    private boolean isSimulating = false;
    private String currentError = "";
    /**
     * The constructor runs before a world is attached, so the first tick performs the first area
     * scan.
     */
    private boolean hasInitialized = false;
    private class_2960 id;

    //animations
    private MinionState currentState;
    private class_2338 targetPos;
    private float breakingProgress;
    private MinionAnimationData animationData;






    public MinionBlockEntity( class_2338 pos, class_2680 state, class_2960 id) {
        super(ModBlockEntities.MINION_ENTITY, pos, state);
        this.id = id;

        // Exposes progress, maxProgress and totalResourcesGenerated by index to the screen
        // handler. Reads of unknown indices give 0 and writes to them are ignored. It hands out
        // the debuffed value from getMaxProgress, the limit that progress runs to.
        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case PROGRESS_INDEX -> progress;
                    case MAX_PROGRESS_INDEX -> getMaxProgress();
                    case TOTAL_RESOURCES_GENERATED_INDEX -> totalResourcesGenerated;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case PROGRESS_INDEX -> progress = value;
                    case MAX_PROGRESS_INDEX -> maxProgress = value;
                    case TOTAL_RESOURCES_GENERATED_INDEX -> totalResourcesGenerated = value;
                }
            }

            @Override
            public int method_17389() {
                return 3;
            }
        };
        // Only field_11867 is needed here; the scan that needs the world is deferred to tick.
        this.blockPositions = this.getResourcePositions(range, range);
        setMaxProgressDependentOnLevel(level);
        // A null resource block from the registry falls back through setResourceBlock.
        setResourceBlock(MinionRegistry.get(this.id).resourceBlock());
        // animationData must exist before setState, which reads and writes its yaw fields.
        this.animationData = new MinionAnimationData(0, 0, 0.0F, 0.0F);
        this.setState(new IdleState(this));
    }
    public class_2960 getMinionConfigId() {
        return id;
    }
    public String getErrorDependingOnPositions() {
        // Worked cases on a 24-cell grid: 0 free and 0 resource cells give the blocking message.
        // 10 free and 12 resource cells give the slower-work message, since 22 < 24. With all 24
        // cells classified it returns an empty string.
        if (freePositions.isEmpty() && resourcePositions.isEmpty()) {
            return "No Space to Place or Break Resources, Minion wont work until their is space";
        }
        if (freePositions.size() + resourcePositions.size() < blockPositions.size()) {
            return "The Area is not Perfect, Minion will work slower";
        }
        return "";
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (!hasInitialized) {
            this.checkEmptyAndResource();
            hasInitialized = true;
        }
        // The state runs before currentError is recomputed, so the error reflects any scan the
        // state just triggered through canPlace or canBreak.
        currentState.apply();
        currentError = getErrorDependingOnPositions();
        method_31663(world, pos, state);
    }
    private void addDropsToInventory() {
        // Collect the drops of one resource block
        List<class_1799> drops = class_2248.method_9562(
                resourceBlock.method_9564(),
                (class_3218) this.field_11863,
                field_11867,
                null
        );

        // Apply upgrades to all drops
        List<class_1799> dropsWithUpgrades = applyUpgradesToDrops(drops);

        // Add all items to inventory
        for (class_1799 stack : dropsWithUpgrades) {
            // Counted from the upgraded stacks before each one is handed to insertItemStack.
            this.totalResourcesGenerated += stack.method_7947();
            inventory.insertItemStack(stack);

        }
    }

    private List<class_1799> applyUpgradesToDrops(List<class_1799> drops) {
        // Accumulate effects of all upgrades
        for (MinionUpgradeItem upgradeItem : current_upgrades) {
             // Each upgrade receives the previous upgrade's output, so effects chain in slot
             // order: the first upgrade slot, then the second.
             drops = upgradeItem.getUpgrade().applyToDrops(drops,this.field_11863);
        }
        return drops;
    }


    public void setResourceBlock(class_2248 block) {
        // Null falls back to class_2246.field_10124, the same block that checkEmptyAndResource
        // treats as free.
        if (block == null) {
            this.resourceBlock = class_2246.field_10124;
            return;
        }
        this.resourceBlock = block;
    }

    public boolean isTargetResourceBlock() {
        // Both target checks need a non-null targetPos.
        return field_11863.method_8320(targetPos).method_26204() == resourceBlock;
    }
    public boolean isTargetAirBlock() {
        return field_11863.method_8320(targetPos).method_26215();
    }
    /**
     * Builds width*length-1 cells in rows, starting at the corner offset from field_11867 by
     * (width/2, 1, length/2) and skipping the centre cell. For 5 by 5 both offsets are 2 and the
     * list has 24 entries. Row z=0 fills indices 0 to 4 and cell (2,2) is skipped. After that,
     * samePositionIndexOffset shifts indices down by one, so (3,2) lands at 3+10-1 = 12 and (4,4)
     * at 23. The index formula and the centre test treat width and length alike, and every call in
     * this class passes range for both.
     */
    public class_2371<class_2338> getResourcePositions(int width, int length) {
        int widthOffset = width / 2;
        int lengthOffset = length / 2;
        class_2338 topLeft = field_11867.method_10059(new class_2382(widthOffset, 1, lengthOffset));
        // Every entry is pre-filled with topLeft and then overwritten by the loop.
        class_2371<class_2338> positions = class_2371.method_10213((width * length) - 1, topLeft);
        int samePositionIndexOffset = 0;
        for (int z = 0; z < length; z++) {
            for (int x = 0; x < width; x++) {
                if (z == widthOffset && x == lengthOffset) {
                    samePositionIndexOffset = 1;
                }else{
                    positions.set(x + z * length - samePositionIndexOffset, topLeft.method_10069(x, 0, z));
                }
            }
        }

        return positions;
    }

    private void destroyResourceBlock(class_2338 resourcePos) {
        this.field_11863.method_22352(resourcePos, false);
    }

    private class_2338 getRandomResourcePos() {
        // Returns null when no resource cell was found; setRandomTarget passes that null on to
        // setTargetPos.
        if (resourcePositions.isEmpty()) return null;
            class_2338[] arr = resourcePositions.toArray(new class_2338[0]);
            return arr[new Random().nextInt(arr.length)];
    }

    private void placeResourceBlock(class_2338 firstFree) {
        // The free set is a snapshot and may be stale, so the cell is checked again right before
        // placing.
        if (!field_11863.method_8320(firstFree).method_26215()) {
            return;
        }
        field_11863.method_8501(firstFree, resourceBlock.method_9564());
    }

    private class_2338 getRandomFree() {
        if (freePositions.isEmpty()) return null;
        class_2338[] arr = freePositions.toArray(new class_2338[0]);
        return arr[new Random().nextInt(arr.length)];
    }

    public void checkEmptyAndResource() {
        // Returns without touching the sets while no world is attached, as during construction and
        // for simulation copies.
        if (this.field_11863 == null) {
            return;
        }
        // Clearing first means cells dropped from blockPositions by a range change do not linger.
        this.freePositions.clear();
        this.resourcePositions.clear();
        for (class_2338 pos : this.blockPositions) {
            class_2680 block = this.field_11863.method_8320(pos);
            if (block.method_27852(class_2246.field_10124)) {
                this.freePositions.add(pos);
            } else if (block.method_27852(resourceBlock)) {
                this.resourcePositions.add(pos);
            }
        }
    }

    public boolean hasCraftingFinished() {
        // Compares against the debuffed limit, so unreachable cells lengthen each action.
        return progress >= getMaxProgress();
    }

    public void resetProgress() {
        this.progress = 0;
    }

    public void increaseCraftingProgress() {
        progress++;
    }

    private int getProgressWithUnreachableFieldDebuff() {
        if (this.field_11863 == null) {
            return maxProgress;
        }
        float calculatedProgress = maxProgress;
        // The integer count times 2 is divided by 100f as a float. For example, maxProgress 20
        // with 4 unreachable cells gives 20 * 1.08 = 21.6, rounded to 22 ticks.
        calculatedProgress *= 1 + ((getNumberOfUnreachableField() * REDUCTION_PER_UNREACHABLE_FIELD) / 100f);

        return Math.round(calculatedProgress);
    }

    public int getMaxProgress() {
        return getProgressWithUnreachableFieldDebuff();
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory.getItemStacks();
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        // Nothing can be taken from any slot while HOPPER_SLOT is empty. With it filled, only
        // output slots 5 to 19 qualify, so skin, fuel, hopper and upgrades stay put.
        if(this.method_5438(HOPPER_SLOT).method_7960()) {
            return false;
        }
        return slot >=INVENTORY_START && slot <= INVENTORY_END;

    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 side) {
        // Each special slot takes an item only when it is empty and the stack carries the matching
        // tag. Output slots 5 to 19 always refuse here, so this path never fills them.
        if (slot==SKIN_SLOT) {
            return this.method_5438(SKIN_SLOT).method_7960() && isSkin(stack);
        }else if(slot == FUEL_SLOT) {
            return this.method_5438(FUEL_SLOT).method_7960() && isFuel(stack);
        }else if(slot == HOPPER_SLOT) {
            return this.method_5438(HOPPER_SLOT).method_7960() && isHopper(stack);
        }else if(slot == FIRST_UPGRADE_SLOT) {
            return this.method_5438(FIRST_UPGRADE_SLOT).method_7960() && isUpgrade(stack);
        }else if(slot == SECOND_UPGRADE_SLOT) {
            return this.method_5438(SECOND_UPGRADE_SLOT).method_7960() && isUpgrade(stack);
        }
       return false;
    }
    public static boolean isSkin(class_1799 stack) {
        return stack.method_31573(ModTags.Items.MINION_SKIN);
    }
    public static boolean isFuel(class_1799 stack) {
        return stack.method_31573(ModTags.Items.MINION_FUEL);
    }
    public static boolean isHopper(class_1799 stack) {
        return stack.method_31573(ModTags.Items.MINION_HOPPER);
    }
    public static boolean isUpgrade(class_1799 stack) {
        return stack.method_31573(ModTags.Items.MINION_UPGRADE);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // range, maxProgress, current_upgrades, progress and targetPos are not stored; range and
        // upgrades are rebuilt from the upgrade slots on read.
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory.getItemStacks(), registryLookup);
        nbt.method_10582("resource_block", class_7923.field_41175.method_10221(resourceBlock).toString());
        nbt.method_10569("base_max_progress", baseMaxProgress);
        nbt.method_10569("level", level);
        nbt.method_10566("animationData", animationData.toNbt());
        nbt.method_10569("total_resources_generated", totalResourcesGenerated);
        nbt.method_10582("current_error", currentError);


    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);

        // Stacks are read into the handler's existing list, which is then handed back through
        // setInventory.
        class_2371<class_1799> inv = inventory.getItemStacks();
        class_1262.method_5429(nbt, inv, registryLookup);
        inventory.setInventory(inv);


        // The type checks (8 for the string, 3 for the ints) skip keys that are absent or of
        // another type, leaving the constructor defaults. Negative numbers are ignored as well.
        if (nbt.method_10573("resource_block", 8)) {
            class_2960 id = class_2960.method_60654(nbt.method_10558("resource_block"));
            class_2248 block = class_7923.field_41175.method_10223(id);
            if (block != null) {
                this.resourceBlock = block;
            } else {
                this.resourceBlock = class_2246.field_10124;
            }
        }


        if (nbt.method_10573("base_max_progress", 3)) {
            int copy = nbt.method_10550("base_max_progress");
            if (copy >= 0) {
                this.baseMaxProgress = copy;
            }
        }

        if (nbt.method_10573("level", 3)) {
            int copy = nbt.method_10550("level");
            if (copy >= 0) {
                this.level = copy;
            }
        }

        // Must follow the inventory read, since it rescans the upgrade slots. It restores
        // maxProgress from the loaded baseMaxProgress rather than from level scaling, then
        // reapplies upgrades and rebuilds blockPositions.
        this.recalculateUpgrades();

        this.animationData = nbt.method_10545("animationData")
                ? MinionAnimationData.fromNbt(nbt.method_10562("animationData"))
                : new MinionAnimationData(0, 0, 0.0F, 0.0F);
        // These two keys are read without a presence check.
        this.totalResourcesGenerated = nbt.method_10550("total_resources_generated");
        this.currentError = nbt.method_10558("current_error");

    }

    @Override
    public class_2561 method_5476() {
        // Casts the block at field_11867 to MinionBlock, so this needs an attached world with a
        // MinionBlock at that position. The level is appended as a translated key: level 3 gives
        // the block name, a space and enchantment.level.3.
        MinionBlock block = (MinionBlock) this.field_11863.method_8320(this.field_11867).method_26204();
        return block.method_9518()
                .method_27661()
                .method_27693(" ")
                .method_10852(class_2561.method_43471("enchantment.level." + level));
    }


    public MinionScreenData getScreenData () {
        class_1799 currentMinionItemStack = MinionBlock.getStackWithLevel((MinionBlock) this.field_11863.method_8320(this.field_11867).method_26204(), level);
        // Both action times are tick counts divided by 20. The current one includes the
        // unreachable-cell debuff, while the next-level one comes from a simulation without it;
        // getMaxProgress 22 shows as 1.1. At MAX_LEVEL, setLevel clamps the request for level 12
        // back to 11.
        return new MinionScreenData(
                field_11867,
                getMaxProgress() / 20f,
                getSimulatedActionTime(level + 1) / 20f,
                totalResourcesGenerated,
                class_7923.field_41175.method_10221(resourceBlock),
                isMaxLevel(),
                MinionCraftingRecipe.getIngredientsForNextLevel(this.field_11863,currentMinionItemStack
                ));

    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new MinionScreenHandler(syncId,playerInventory,  this, this.propertyDelegate, getScreenData());
    }

    @Override
    public @Nullable class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    @Override
    public MinionScreenData getScreenOpeningData(class_3222 player) {
        return getScreenData();
    }




    public void addRange(int range) {
        // Keeps range odd: an even amount is added as is, and an odd one is rounded up to the next
        // even number. For example, BASE_RANGE 5 plus 2 gives 7, and plus 3 gives 9.
        if (range % 2 == 0) {
            this.range += range;
            return;
        }
        this.range += range + 1;
    }

    public void multiplySpeed(double increasedSpeed) {
        // Divides the action time and truncates: 20 / 1.5 = 13.33 becomes 13. Repeated calls
        // compound, because each one divides the already reduced value.
        this.maxProgress = (int) (this.maxProgress / increasedSpeed);
    }

    public void setSimulate(boolean simulate) {
        this.isSimulating = simulate;
    }

    public boolean getSimulate() {
        return this.isSimulating;
    }

    public void recalculateUpgrades () {
        // Starting from the base values means repeated calls do not stack upgrades twice. Each
        // tagged item's applyToEntity then runs against these reset values.
        this.range = BASE_RANGE;
        this.maxProgress = baseMaxProgress;
        this.setSimulate(false);
        List<class_1799> upgrades = new ArrayList<>();
        upgrades.add(this.method_5438(FIRST_UPGRADE_SLOT));
        upgrades.add(this.method_5438(SECOND_UPGRADE_SLOT));
        current_upgrades.clear();
        for (class_1799 upgrade : upgrades) {
            if (upgrade.method_31573(ModTags.Items.MINION_UPGRADE)) {
                // Any stack carrying the upgrade tag is cast to MinionUpgradeItem.
                MinionUpgradeItem upgradeItem = (MinionUpgradeItem) upgrade.method_7909();
                current_upgrades.add(upgradeItem);
                upgradeItem.getUpgrade().applyToEntity(this);
            }
        }
        // The free and resource sets are not refreshed here; they catch up on the next
        // checkEmptyAndResource, for example through canPlace or canBreak.
        this.blockPositions = getResourcePositions(range, range);
    }

    public int getSimulatedActionTime (int targetLevel) {
        return getEntityWithLevel(targetLevel).maxProgress;
    }

    private MinionBlockEntity getEntityWithLevel(int targetLevel) {
        // The copy is built without a world from the same position, state and id, so the
        // world-dependent steps in its constructor are skipped. setLevel runs before
        // recalculateUpgrades because setLevel rewrites maxProgress and would otherwise discard
        // the upgrade speed. The caller reads the raw maxProgress, without the unreachable-cell
        // debuff.
        MinionBlockEntity simulation = new MinionBlockEntity(this.field_11867,this.method_11010(), this.id);
        simulation.setLevel(targetLevel);
        simulation.method_5447(FIRST_UPGRADE_SLOT, this.method_5438(FIRST_UPGRADE_SLOT));
        simulation.method_5447(SECOND_UPGRADE_SLOT, this.method_5438(SECOND_UPGRADE_SLOT));
        simulation.recalculateUpgrades();
        return simulation;
    }

    public void setMaxProgress(int maxProgress) {
        // Zero or negative values are ignored, keeping the previous time. A valid value replaces
        // both the working and the base time, so upgrade effects are lost until
        // recalculateUpgrades runs again.
        if (maxProgress <= 0)
            return;
        this.maxProgress = maxProgress;
        this.baseMaxProgress = maxProgress;
    }
    private void setMaxProgressDependentOnLevel(int level) {
        setMaxProgress(MinionRegistry.get(this.id).minionScaling().getScaledSpeed(level));
    }
    public void setLevel(@Nullable Integer levelFromRecipe) {
        if (levelFromRecipe == null) {
            return;
        }
        // Values above MAX_LEVEL are clamped, so 12 becomes 11; null leaves both level and speed
        // unchanged.
        if (levelFromRecipe <= MAX_LEVEL) {
            this.level = levelFromRecipe;
            setMaxProgressDependentOnLevel(this.level);
            return;
        }
        this.level = MAX_LEVEL;
        setMaxProgressDependentOnLevel(this.level);
    }
    public void levelUp() {
        // Stops at MAX_LEVEL. Resets maxProgress from scaling, then reapplies the upgrades.
        if (this.level >= MAX_LEVEL) {
            return;
        }
        this.level++;
        setMaxProgressDependentOnLevel(this.level);
        recalculateUpgrades();
        method_5431();
    }
    public boolean isMaxLevel() {
        return this.level >= MAX_LEVEL;
    }

    public int getLevel() {
        return level;
    }

    public int getTotalResourcesGenerated() {
        return totalResourcesGenerated;
    }

    public void setTotalResourcesGenerated(@Nullable Integer value) {
        if (value == null) {
            return;
        }
        this.totalResourcesGenerated = value;
    }

    public Map<class_1792, Integer> getCurrentUpgradeCosts() {
        Map<class_1792, Integer> levelUpCosts = new HashMap<>();
        for (CountedIngredient ingredient : MinionCraftingRecipe.getIngredientsForNextLevel(field_11863, MinionBlock.getStackWithLevel((MinionBlock) this.field_11863.method_8320(this.field_11867).method_26204(), level))) {
            // Each ingredient is keyed by the item of its first matching stack, and counts for the
            // same item are summed by merge; two ingredients of 3 and 5 of one item give 8.
            levelUpCosts.merge(ingredient.ingredient().method_8105()[0].method_7909(), ingredient.count(),Integer::sum);
        }
        return levelUpCosts;
    }

    public void setState(MinionState newState) {
        this.currentState = newState;
        // Track the previous end point
        this.animationData.startYaw = this.animationData.targetYaw;

        // Reset the animation data for the new animation
        if (targetPos != null) this.animationData.targetYaw = getTargetYaw(targetPos);
        // Without a world, start time and duration keep their old values, as with the IdleState
        // set in the constructor.
        if (field_11863 != null) {
            this.animationData.startTime = this.field_11863.method_8510();
            this.animationData.duration = currentState.getAnimationDuration();
        }
        updateClient();

    }

    private int getNumberOfUnreachableField() {
        // Cells that are neither free nor resource: 24 - (10 + 12) = 2. The count depends on the
        // last scan, so it lags block changes until checkEmptyAndResource runs again.
        return this.blockPositions.size() - (this.freePositions.size() + this.resourcePositions.size());
    }
    public void updateClient() {
        method_5431(); // For saving to disk
        // The same state is passed as both old and new, so the block itself does not change; the
        // call is made only when field_9236 is false.
        if (field_11863 != null && !field_11863.field_9236) {
            // This sends the block update to the client
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }


    public class_2338 getTargetPos() {
        return targetPos;
    }


    public void setTargetPos(class_2338 pos) {

        this.targetPos = pos;
        // A null position clears the target but keeps the old targetYaw, unlike resetTargetPos,
        // which zeroes it.
        if (pos != null) this.animationData.targetYaw = getTargetYaw(pos);
        updateClient();
    }
    public void resetTargetPos() {
        this.targetPos = null;
        this.animationData.targetYaw = 0f;
        updateClient();
    }

    public void setRandomTarget() {
       setTargetPos(this.getRandomResourcePos());
    }
    public void setRandomAirTarget() {
        setTargetPos(this.getRandomFree());
    }

    public boolean canPlace () {
        this.checkEmptyAndResource();
        // Both canPlace and canBreak rescan the whole grid on every call before answering.
        return !this.freePositions.isEmpty();
    }

    public void placeTarget() {
        if (targetPos != null) this.placeResourceBlock(targetPos);
    }

    public boolean canBreak() {
        this.checkEmptyAndResource();
        return !this.resourcePositions.isEmpty();
    }

    public int getBreakerId() {
        // The position's hash keeps the id stable across calls, so removeBreakingVisual addresses
        // the same entry that damageTarget set.
        return this.method_11016().hashCode();
    }


    public void damageTarget() {
        increaseBreakingProgress();
        // Progress rises by 0.5 per call and is truncated to get the stage. Calls 1 and 2 send 0
        // and 1 and call 17 sends 8. Call 18 reaches 9.0, which sends 9 and makes isTargetBroken
        // true.
        this.field_11863.method_8517(getBreakerId(), targetPos, (int) breakingProgress);
    }

    private void increaseBreakingProgress() {
        breakingProgress += 0.5f;
    }
    private void resetBreakingProgress() {
        breakingProgress = 0f;
    }

    public boolean isTargetBroken() {
        return breakingProgress >= 9.0f;
    }
    public void removeBreakingVisual() {
        this.field_11863.method_8517(getBreakerId(), targetPos, -1);
    }

    public void collectDrops() {
        this.addDropsToInventory();
        // Runs after the drops are inserted. For each upgrade in slot order it calls
        // applyToInventory and then onPostAction before moving on to the next upgrade. It walks a
        // copy, because a level-up in onPostAction rebuilds the list.
        for (MinionUpgradeItem upgradeItem : List.copyOf(current_upgrades)) {
            upgradeItem.getUpgrade().applyToInventory(inventory,field_11863);
            upgradeItem.getUpgrade().onPostAction(this);
        }
    }

    public void destroyBlock() {
        // Needs targetPos to be set. The inventory drops come from collectDrops, which computes
        // them separately.
        this.destroyResourceBlock(targetPos);
    }

    public void resetBreakingState() {
        this.resetBreakingProgress();
    }

    public String getCurrentError() {
        return currentError;
    }
    public void setCurrentError(String error) {
        this.currentError = error;
    }

    public float getStartRotation() {
        return animationData.startYaw;
    }
    public float getTargetRotation() {
        return animationData.targetYaw;
    }
    public long getAnimationStartTime() {
        return animationData.startTime;
    }
    public long getAnimationDuration() {
        return animationData.duration;
    }


    // Helper to calculate the yaw in degrees
    public float getTargetYaw(class_2338 target) {
        if (target == null) return 0;
        class_2338 self = this.method_11016();
        // The +0.5 centre terms cancel, so only the whole-block offset matters. The result of
        // method_15349 is scaled by 180/π and passed through method_15393.
        double dx = target.method_10263() + 0.5 - (self.method_10263() + 0.5);
        double dz = target.method_10260() + 0.5 - (self.method_10260() + 0.5);
        return class_3532.method_15393((float) (class_3532.method_15349(dx, dz) * (180.0 / Math.PI)));
    }

    public void updateRotation() {

        // Nothing happens until a state with a world has set a positive duration.
        if (this.animationData.duration <= 0) return;

        // Check if the animation duration has passed
            if (this.isAnimationFinished()) {
                // Permanent "fix" to the end position
                this.animationData.startYaw = this.animationData.targetYaw;
                updateClient();
            }
        }
    public MinionAnimationData getAnimationData() {
        return animationData;
    }

    public void startBreaking() {
        this.animationData.isBreaking = true;
        updateClient();
    }
    public void stopBreaking() {
        this.animationData.isBreaking = false;
        updateClient();
    }

    /**
     * The breaking and placing flags live in animationData and are pushed to clients on every
     * change.
     */
    private void setIsPlacing(boolean isPlacing) {
        this.animationData.isPlacing = isPlacing;
        updateClient();
    }
    public void startPlacing() {
        setIsPlacing(true);
    }
    public void stopPlacing() {
        setIsPlacing(false);
    }
    public boolean isPlacing() {
        return this.animationData.isPlacing;
    }
    public boolean isAnimationFinished() {
        // Needs a world. Returns true once world time reaches startTime + duration; a start of 100
        // with duration 20 counts as finished from 120 on.
        return this.method_10997().method_8510() >= this.getAnimationStartTime() + this.getAnimationDuration();
    }

    public boolean isBreaking() {
        return animationData.isBreaking;
    }


}
