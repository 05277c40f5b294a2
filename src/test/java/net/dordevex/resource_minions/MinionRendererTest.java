/*
 * Places a diamond minion in a fresh world, then either ticks the world or sets its animation data
 * by hand. It then runs the block entity render pass and inspects the armour stand drawn last. The
 * tests read that stand's equipment, arm rotations and name, and work out its facing from the pose
 * it was drawn with. Turning, breaking and placing are therefore checked through what is rendered.
 */
package net.dordevex.resource_minions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionAnimationData;
import net.dordevex.resource_minions.custom_classes.minion.MinionEquipment;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 15: the minion renderer, run by the client's render pass over the world. */
class MinionRendererTest {
    private static final class_2338 SUPPORT = new class_2338(0, 64, 0);
    private class_3218 world;

    @BeforeAll
    static void launch() {
        TestGame.launch();
    }

    @Test
    void placedMinionTurnsSwingsPlacesAndShowsItsAreaError() {
        MinionBlockEntity minion = place();
        // The ore is 2 blocks along x and 1 along z from the support, so the full turn toward it
        // is atan2(2, 1), about 63.4 degrees.
        class_2338 ore = SUPPORT.method_10069(2, 0, 1);
        // Stone fills the cells around the support and the ore replaces one of them, so the ore is
        // the block the minion should pick.
        TestGame.cells(SUPPORT, 2).forEach(c -> world.method_8501(c, TestGame.block("stone").method_9564()));
        world.method_8501(ore, TestGame.block("diamond_ore").method_9564());
        while (minion.getTargetPos() == null) {
            world.tick();
        }
        assertEquals(ore, minion.getTargetPos());
        // Ten ticks into the turn, the stand faces half the full angle, about 31.7 degrees.
        while (world.method_8510() < minion.getAnimationStartTime() + 10) {
            world.tick();
        }
        assertEquals(Math.toDegrees(Math.atan2(2, 1)) / 2, yaw(), 0.01);

        while (!minion.isBreaking()) {
            world.tick();
        }
        // Once breaking has started, the turn is complete and the stand wears the minion's default
        // tool and armour.
        class_1531 stand = render();
        assertEquals(Math.toDegrees(Math.atan2(2, 1)), yaw(), 0.01);
        MinionEquipment equipment = MinionRegistry.get(minion.getMinionConfigId()).defaultEquipment();
        assertEquals(List.of(equipment.tool, equipment.helmet, equipment.chestplate, equipment.leggings, equipment.boots),
                List.of(stand.getStackInHand(class_1268.field_5808), stand.getEquippedStack(class_1304.field_6169),
                        stand.getEquippedStack(class_1304.field_6174), stand.getEquippedStack(class_1304.field_6172),
                        stand.getEquippedStack(class_1304.field_6166)).stream().map(class_1799::method_7909).toList());
        // While breaking, the right arm is raised to pitch 340 and the left arm to 350, with
        // opposite rolls.
        assertEquals(new class_2379(340, 0, 10), stand.getRightArmRotation());
        assertEquals(new class_2379(350, 0, -10), stand.getLeftArmRotation());
        // The name shows the area warning in the warning colour and is always visible.
        assertEquals("The Area is not Perfect, Minion will work slower", stand.getCustomName().getString());
        assertEquals(class_124.field_1079, stand.getCustomName().getStyle().color());
        assertTrue(stand.isCustomNameVisible());

        while (!minion.isPlacing()) {
            world.tick();
        }
        stand = render();
        // Placing swaps the two arms' pitches and rolls compared with breaking.
        assertEquals(new class_2379(340, 0, -10), stand.getLeftArmRotation());
        assertEquals(new class_2379(350, 0, 10), stand.getRightArmRotation());
    }

    @Test
    void rightArmCyclesWhileBreakingAndLeftArmSwingsOnce() {
        MinionAnimationData data = place().getAnimationData();
        data.isBreaking = true;
        data.isPlacing = true;
        // With world time at 100, startTime = 100 - t puts the animation t ticks in.
        world.setTime(100);
        assertNull(render().getCustomName());
        // Each row holds tick, right arm pitch and left arm pitch. The right arm goes 350, 330,
        // 300, 320 and is at 330 again by tick 12. The left arm matches it up to tick 7 and is
        // back at 350 by tick 12.
        int[][] ticksRightLeft = {{0, 350, 350}, {2, 330, 330}, {5, 300, 300}, {7, 320, 320}, {12, 330, 350}};
        for (int[] c : ticksRightLeft) {
            data.startTime = 100 - c[0];
            class_1531 stand = render();
            assertEquals(c[1], stand.getRightArmRotation().pitch(), 0.001, "tick " + c[0]);
            assertEquals(c[2], stand.getLeftArmRotation().pitch(), 0.001, "tick " + c[0]);
        }
    }

    @Test
    void yawPointsTowardTheTargetAndStopsThere() {
        MinionBlockEntity minion = place();
        // +x gives 90 and -x gives -90. +z gives 0 and -z gives -180 rather than 180.
        assertEquals(90, minion.getTargetYaw(SUPPORT.method_10069(1, 0, 0)));
        assertEquals(-90, minion.getTargetYaw(SUPPORT.method_10069(-1, 0, 0)));
        assertEquals(0, minion.getTargetYaw(SUPPORT.method_10069(0, 0, 1)));
        assertEquals(-180, minion.getTargetYaw(SUPPORT.method_10069(0, 0, -1)));

        MinionAnimationData data = minion.getAnimationData();
        data.startYaw = 30;
        data.targetYaw = 90;
        // With a duration of 0, the stand stays at the start yaw of 30.
        data.duration = 0;
        assertEquals(30, yaw(), 0.01);
        data.duration = 4;
        // Eight ticks into a four tick turn, the yaw stops at the 90 target instead of going past
        // it.
        world.setTime(data.startTime + 8);
        assertEquals(90, yaw(), 0.01);
    }

    private MinionBlockEntity place() {
        world = new class_3218(MinecraftServer.getInstance());
        // A fresh world each time, with a level 1 diamond minion placed on the support by a new
        // player.
        return TestGame.placeMinion(new class_3222(world), SUPPORT, "diamond", 1);
    }

    private class_1531 render() {
        // Runs the render pass over all block entities with a partial tick of 0, then takes the
        // last entity the entity renderer recorded, the minion's stand.
        class_5616.renderAll(world, 0);
        return (class_1531) class_310.method_1551().method_1561().last().entity();
    }

    /** Renders; the yaw the stand is drawn with: where the model's front (+Z) points. */
    private double yaw() {
        render();
        // Turning the model's +Z through the drawn pose and taking atan2(x, z) gives 0 for +Z and
        // 90 for +X, the same convention getTargetYaw follows.
        Vector3f front = class_310.method_1551().method_1561().last().pose().transformDirection(new Vector3f(0, 0, 1));
        return Math.toDegrees(Math.atan2(front.x, front.z));
    }
}
