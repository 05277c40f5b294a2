// Stand-in for the game's BlockStateModelGenerator (net.minecraft.data.client.BlockStateModelGenerator),
// written from what the mod calls: it hands block state definitions and models to the model provider.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

public class class_4910 {
    private final BiConsumer<class_2248, JsonObject> blockStateCollector;
    private final BiConsumer<class_2960, JsonObject> modelCollector;

    /** Host: made by the model provider with the collectors it writes from. */
    public class_4910(BiConsumer<class_2248, JsonObject> blockStateCollector, BiConsumer<class_2960, JsonObject> modelCollector) {
        this.blockStateCollector = blockStateCollector;
        this.modelCollector = modelCollector;
    }

    /** Host: the model id of an item, <namespace>:item/<path>. */
    public static class_2960 itemModelId(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        return id.method_45136("item/" + id.method_12832());
    }

    /** Host: the model id of a block, <namespace>:block/<path>. */
    public static class_2960 blockModelId(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return id.method_45136("block/" + id.method_12832());
    }

    /** Host: a model that only names its parent. */
    public static JsonObject parentedModel(class_2960 parent) {
        JsonObject model = new JsonObject();
        model.addProperty("parent", parent.toString());
        return model;
    }

    /** registerParentedItemModel: the item's model is the given model as parent. */
    public void method_25538(class_1792 item, class_2960 parentModelId) {
        modelCollector.accept(itemModelId(item), parentedModel(parentModelId));
    }

    /**
     * registerNorthDefaultHorizontalRotation: one variant per horizontal facing, all on the block's own
     * model (block/<path>), turned about y so that north is the model as drawn. The block must have the
     * horizontal facing property.
     */
    public void method_25708(class_2248 block) {
        if (!block.method_9564().getValues().containsKey(class_2741.field_12481)) {
            throw new IllegalStateException("Property " + class_2741.field_12481 + " is not defined for block " + block);
        }
        String model = blockModelId(block).toString();
        JsonObject variants = new JsonObject();
        String[] facings = {"north", "east", "south", "west"};
        for (int i = 0; i < facings.length; i++) {
            JsonObject variant = new JsonObject();
            variant.addProperty("model", model);
            if (i > 0) {
                variant.addProperty("y", 90 * i);
            }
            variants.add("facing=" + facings[i], variant);
        }
        JsonObject blockState = new JsonObject();
        blockState.add("variants", variants);
        blockStateCollector.accept(block, blockState);
    }
}
