/*
 * Registers two integer data component types, resource_minions:minion_level and
 * resource_minions:minion_total_generated_resources, each serialised with Codec.INT. Registration
 * runs in the static initialisers, so it happens when the class is first loaded.
 * registerDataComponentTypes only logs, and calling it during start-up is what forces that load
 * before either field is read.
 */
package net.dordevex.resource_minions.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.dordevex.resource_minions.ResourceMinions;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModDataComponentTypes {

    /**
     * Builds a type by passing a fresh builder through builderOperator, which must return the
     * configured builder, then registers the result under resource_minions:name and returns it.
     */
    private static <T> class_9331<T> register(String name, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(class_7923.field_49658,
                class_2960.method_60655("resource_minions", name),
                (builderOperator.apply(class_9331.method_57873()).method_57880()));
    }

    public static final class_9331<Integer> MINION_LEVEL = class_2378.method_10230(class_7923.field_49658,
            class_2960.method_60655("resource_minions", "minion_level"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57880());

    public static final class_9331<Integer> MINION_TOTAL_GENERATED_RESOURCES = class_2378.method_10230(class_7923.field_49658,
            class_2960.method_60655("resource_minions", "minion_total_generated_resources"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57880());


    public static void registerDataComponentTypes() {
        ResourceMinions.LOGGER.info("Registering Mod Data Component Types resource_minions");
    }
}
