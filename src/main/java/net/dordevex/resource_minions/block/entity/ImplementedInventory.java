package net.dordevex.resource_minions.block.entity;

import java.util.stream.IntStream;

import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2586;

/**
 * A sided inventory backed by the list from getItems; every slot is open from every side unless
 * the implementer overrides method_5492 or method_5493.
 */
public interface ImplementedInventory extends class_1278 {

    class_2371<class_1799> getItems();

    @Override
    default int method_5439() {
        return getItems().size();
    }

    @Override
    default boolean method_5442() {
        for (class_1799 stack : getItems()) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getItems().get(slot);
    }

    @Override
    default class_1799 method_5434(int slot, int count) {
        class_1799 result = getItems().get(slot).method_7960() || count <= 0
                ? class_1799.field_8037 : getItems().get(slot).method_7971(count);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    default class_1799 method_5441(int slot) {
        class_1799 stack = getItems().get(slot);
        getItems().set(slot, class_1799.field_8037);
        return stack;
    }

    /**
     * Stacks above the inventory's max count are cut down to it.
     */
    @Override
    default void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
    }

    @Override
    default void method_5448() {
        getItems().clear();
    }

    @Override
    default void method_5431() {
    }

    /**
     * Implemented by block entities: the player may use the inventory while the block entity is
     * still in its world and within reach.
     */
    @Override
    default boolean method_5443(class_1657 player) {
        return class_1263.method_49105((class_2586) this, player);
    }

    @Override
    default int[] method_5494(class_2350 side) {
        return IntStream.range(0, getItems().size()).toArray();
    }

    @Override
    default boolean method_5492(int slot, class_1799 stack, class_2350 side) {
        return true;
    }

    @Override
    default boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        return true;
    }
}
