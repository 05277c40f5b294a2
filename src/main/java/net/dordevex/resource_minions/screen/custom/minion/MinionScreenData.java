/*
 * Two serializers carry the minion GUI state: a named-field Codec and a network packet codec that
 * writes the seven values in a fixed order. The packet decode must read in exactly the order
 * encode writes, so the two methods have to change together. getResourceName turns the stored
 * block identifier into that block's display name.
 */
package net.dordevex.resource_minions.screen.custom.minion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

//data sent when the screen is opened, containing the necessary data for the GUI
public record MinionScreenData(
        class_2338 pos,
        float actionTime,
        float nextActionTime,
        long resourcesGenerated,
        class_2960 resourceBlock,
        boolean isMaxLevel,
        List<CountedIngredient> ingredients
) {
    /**
     * Each field is stored under its own key. Ingredients use the list form of the codec that
     * allows empty ingredients.
     */
    public static final Codec<MinionScreenData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2338.field_25064.fieldOf("pos").forGetter(MinionScreenData::pos),
            Codec.FLOAT.fieldOf("actionTime").forGetter(MinionScreenData::actionTime),
            Codec.FLOAT.fieldOf("nextActionTime").forGetter(MinionScreenData::nextActionTime),
            Codec.LONG.fieldOf("resourcesGenerated").forGetter(MinionScreenData::resourcesGenerated),
            class_2960.field_25139.fieldOf("resourceBlock").forGetter(MinionScreenData::resourceBlock),
            Codec.BOOL.fieldOf("isMaxLevel").forGetter(MinionScreenData::isMaxLevel),
            CountedIngredient.ALLOW_EMPTY_CODEC.listOf().fieldOf("ingredients").forGetter(MinionScreenData::ingredients)
    ).apply(instance, MinionScreenData::new));

    public static final class_9139<class_9129, MinionScreenData> PACKET_CODEC = new class_9139<class_9129, MinionScreenData>() {
        public MinionScreenData decode(class_9129 buf) {
            // Java evaluates constructor arguments left to right, so the reads follow the record's
            // parameter order: pos, two floats, long, identifier, boolean, ingredient list.
            return new MinionScreenData(
                    class_2540.method_56335(buf),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readLong(),
                    buf.method_10810(),
                    buf.readBoolean(),
                    CountedIngredient.PACKET_CODEC.method_56433(class_9135.method_56363()).decode(buf)
            );
        }

        // This must mirror decode's order. Swapping two writes, for example the two floats, would
        // silently shift every value read after them.
        public void encode(class_9129 buf, MinionScreenData value) {
            class_2540.method_56336(buf, value.pos());
            buf.method_52941(value.actionTime());
            buf.method_52941(value.nextActionTime());
            buf.method_52974(value.resourcesGenerated());
            buf.method_10812(value.resourceBlock());
            buf.method_52964(value.isMaxLevel());
            // The single-ingredient packet codec is wrapped into one that encodes the whole list,
            // matching the decode call.
            CountedIngredient.PACKET_CODEC.method_56433(class_9135.method_56363()).encode(buf, value.ingredients());
        }
    };

    public String getResourceName() {
        // This looks up the block by its identifier in the block registry and returns its name as
        // plain text.
        return class_7923.field_41175.method_10223(resourceBlock).method_9518().getString();
    }
}
