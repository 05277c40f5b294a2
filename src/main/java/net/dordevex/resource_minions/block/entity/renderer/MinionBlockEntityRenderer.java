/*
 * Draws a minion block by building a new dummy entity each frame, dressing it in the equipment
 * from the minion's registered config, posing its arms from the block entity's animation state,
 * and handing it to the entity renderer inside the block's transformed matrix stack. All timing
 * comes from comparing the world time with the block entity's animation start time, so each pose
 * is worked out from scratch every frame and nothing is stored here. Rendering also changes state:
 * getRightArmRotation advances the block entity's animation data when a break swing ends. Arm
 * angles are pitches in degrees that cycle between 300 and 350 over ten ticks.
 */
package net.dordevex.resource_minions.block.entity.renderer;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionAnimationData;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionEquipment;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2379;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class MinionBlockEntityRenderer implements class_827<MinionBlockEntity> {
	
	/**
	 * The context is not kept, and the renderer holds no per-instance state, so one instance can
	 * draw any number of minion blocks.
	 */
	public MinionBlockEntityRenderer(class_5614.class_5615 ctx) {

	}

	// Interpolates the yaw so the minion block animates as it gets rotated
	private float getYaw(MinionBlockEntity entity) {

	    // A duration of zero or less means no turn is under way, so the start rotation is returned
	    // as it is. Otherwise progress is clamped to 1 so the yaw stops at the target once the
	    // turn is over; e.g. a duration of 10 with 4 ticks elapsed gives progress 0.4, a yaw 40%
	    // of the way from start to target.
	    if (entity.getAnimationDuration() > 0) {
	        long currentTime = entity.method_10997().method_8510();
	        long elapsedTicks = currentTime - entity.getAnimationStartTime();
	        float progress = Math.min((float) elapsedTicks / entity.getAnimationDuration(), 1.0F);
	        return class_3532.method_16439(progress, entity.getStartRotation(), entity.getTargetRotation());
	    }

	    return entity.getStartRotation();
	}

	// Floats that control the rotation of the arms
	public static final float defaultRightArmRoll = 10;
	public static final float defaultLeftArmRoll = -10;
	public static final float minHandRotation = 300;
	public static final float maxHandRotation = 350;
	public static final long swingDuration = 5;  // In ticks
    /**
     * One cycle is ten ticks: the first five swing the arm down from 350 towards 300, and the next
     * five bring it back.
     */
    public static final long cycleDuration = swingDuration * 2;  // In ticks

    /**
     * Maps a tick position 0–9 to a pitch. Position 2 gives 350 + 0.4 × (300 − 350) = 330,
     * position 7 gives 300 + 0.4 × 50 = 320, and position 0 gives exactly 350, the resting angle.
     */
    public float getLerpDependingOnPositionInCycle(long positionInCycle) {
        // First half of the animations performs the swing
        if (positionInCycle < swingDuration) {
            float progress = (float) positionInCycle / (float) swingDuration;
            return class_3532.method_16439(progress, maxHandRotation, minHandRotation);
        } else {
            // Inverse swing to reset to original position
            float progress = (float) (positionInCycle - swingDuration) / (float) swingDuration;
            return class_3532.method_16439(progress, minHandRotation, maxHandRotation);
        }
    }

    public float getCurrentRightArmRotation(MinionBlockEntity entity) {
        long currentTime = entity.method_10997().method_8510();
        long elapsedTime = currentTime - entity.getAnimationStartTime();
        // The modulo makes the right arm loop for as long as it is asked; e.g. 23 elapsed ticks
        // gives position 3 and a pitch of 320.
        long positionInCycle = elapsedTime % cycleDuration;

        return getLerpDependingOnPositionInCycle(positionInCycle);

    }

    public float getCurrentLeftArmRotation(MinionBlockEntity entity) {
        long currentTime = entity.method_10997().method_8510();
        long elapsedTime = currentTime - entity.getAnimationStartTime();

        // The left arm plays a single cycle. At exactly 10 ticks the position is 10 % 10 = 0,
        // which already gives the resting 350, and later calls hold that value.
        if (elapsedTime <= cycleDuration) {
            long positionInCycle = elapsedTime % cycleDuration;
            return getLerpDependingOnPositionInCycle(positionInCycle);
        }

        // Resting arm position
        return maxHandRotation;
    }

	
	public class_2379 getRightArmRotation(MinionBlockEntity entity) {
		MinionAnimationData animationData = entity.getAnimationData();
		class_2379 armRotation;
		float currentRotation = getCurrentRightArmRotation(entity);
	
		// There are three states. While breaking, the arm keeps swinging. While finishing, it
		// keeps swinging until the pitch is back to at least 350, which happens only at position 0
		// of a cycle, and then the animation is ended through animationData. Otherwise the arm
		// rests at 350. The roll stays at 10 degrees in every state.
		if (animationData.isBreaking) {
	    	if (animationData.isFinishingBreakAnimation()) {
	        	animationData.startFinishBreakAnimation();
	    	}
	    	armRotation = new class_2379(currentRotation, 0, defaultRightArmRoll);
		} else if (animationData.isFinishingBreakAnimation()) {        
	    	armRotation = new class_2379(currentRotation, 0, defaultRightArmRoll);
		    if (currentRotation >= maxHandRotation) {
		        animationData.finishBreakAnimation();
		    }
		} else { // The minion is resting
	    	armRotation = new class_2379(maxHandRotation, 0, defaultRightArmRoll);
		}
	
		return armRotation;
	}
	
	public class_2379 getLeftArmRotation(MinionBlockEntity entity) {
		MinionAnimationData animationData = entity.getAnimationData();
		class_2379 armRotation;
	
		// The left arm moves only while placing, and its single cycle is timed from the same
		// animation start time as the right arm.
		if (animationData.isPlacing) {
		    armRotation = new class_2379(getCurrentLeftArmRotation(entity), 0, defaultLeftArmRoll);
		}
	
		else {
			armRotation = new class_2379(maxHandRotation, 0, defaultLeftArmRoll);
		}
	
		return armRotation;
	}	
	
	@Override
	public void method_3569(MinionBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // This push is paired with the pop at the end. The transforms move to the block's
        // horizontal centre, halve the size and turn by the interpolated yaw, so the dummy is
        // drawn at its local origin.
        matrices.method_22903();
        matrices.method_22904(.5, 0, .5);
        matrices.method_22905(.5f, .5f, .5f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(getYaw(entity)));

		// Creates the base Minion entity
	    class_310 client = class_310.method_1551();
	    MinionConfig config = MinionRegistry.get(entity.getMinionConfigId());
	    // A fresh dummy is built every frame from the config's default equipment, so nothing set
	    // on it, such as a name, carries over to the next frame.
	    class_1531 dummy = this.createDummy(client, config.defaultEquipment());
	    if (dummy == null) {
	        return;
	    }

		// Moves both arms according to the above methods	
		dummy.method_6925(getRightArmRotation(entity));
		dummy.method_6910(getLeftArmRotation(entity));
		
		// Renders the nametag on the Minion if an error occurs
		if (!entity.getCurrentError().equals("")) {
			dummy.method_5665(class_2561.method_30163(entity.getCurrentError()).method_27661().method_27692(class_124.field_1079));
			dummy.method_5880(true);
		}

		// Renders the Minion itself
		client.method_1561().method_3954(dummy, 0, 0, 0, 0, tickDelta, matrices, vertexConsumers, light);
		
		// Pops Matrices stack
		matrices.method_22909();
	}

	// Method to create the Minion entity
	private class_1531 createDummy(class_310 client, MinionEquipment equipment) {
	    // The dummy is created against the client's world but is not spawned here; it exists only
	    // to be passed to the renderer.
	    class_1531 dummy = new class_1531(class_1299.field_6131, client.field_1687);
	    dummy.method_6907(true);
	    dummy.method_6913(true);
	    dummy.method_5684(true);
	    
	    // Giving the entity our Minion equipment
	    dummy.method_6122(class_1268.field_5808, new class_1799(equipment.tool));
	    dummy.method_5673(class_1304.field_6169, new class_1799(equipment.helmet));
	    dummy.method_5673(class_1304.field_6174, new class_1799(equipment.chestplate));
	    dummy.method_5673(class_1304.field_6172, new class_1799(equipment.leggings));
	    dummy.method_5673(class_1304.field_6166, new class_1799(equipment.boots));
	    return dummy;
	}
}
