package net.dordevex.resource_minions.block.custom;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.dordevex.resource_minions.block.entity.ModBlockEntities;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * One block per minion config; the id links the block to its MinionConfig in MinionRegistry.
 */
public class MinionBlock extends class_2237 {
    public static final MapCodec<MinionBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            method_54096(),
            class_2960.field_25139.fieldOf("id").forGetter(MinionBlock::getId)
    ).apply(instance, MinionBlock::new));

    private final class_2960 id;

    public MinionBlock(class_4970.class_2251 settings, class_2960 id) {
        super(settings);
        this.id = id;
        method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override
    public MapCodec<MinionBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481);
    }

    /**
     * A placed minion faces the player who placed it.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
    }

    public class_2960 getId() {
        return id;
    }

    /**
     * The minion's item with its MINION_LEVEL set to the given level.
     */
    public static class_1799 getStackWithLevel(MinionBlock block, int level) {
        class_1799 stack = new class_1799(block);
        stack.method_57379(ModDataComponentTypes.MINION_LEVEL, level);
        return stack;
    }

    /**
     * A minion block without a config, such as the dummy, is not bound to MINION_ENTITY and gets
     * no block entity.
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return ModBlockEntities.MINION_ENTITY.method_20526(state) ? new MinionBlockEntity(pos, state, id) : null;
    }

    /**
     * Minions only work on the server.
     */
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (world.field_9236) {
            return null;
        }
        return method_31618(type, ModBlockEntities.MINION_ENTITY,
                (tickWorld, pos, tickState, blockEntity) -> blockEntity.tick(tickWorld, pos, tickState));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof MinionBlockEntity minionBlockEntity) {
            player.method_17355(minionBlockEntity);
        }
        return class_1269.field_5812;
    }

    /**
     * A minion item carries its level and total resources generated; either may be absent, and
     * then the block entity keeps its own value.
     */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        if (world.method_8321(pos) instanceof MinionBlockEntity minionBlockEntity) {
            minionBlockEntity.setLevel(stack.method_57824(ModDataComponentTypes.MINION_LEVEL));
            minionBlockEntity.setTotalResourcesGenerated(stack.method_57824(ModDataComponentTypes.MINION_TOTAL_GENERATED_RESOURCES));
        }
    }
}
