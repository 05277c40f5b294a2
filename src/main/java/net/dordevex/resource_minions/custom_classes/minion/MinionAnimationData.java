/*
 * Holds one minion animation: when it started, how long it runs, the yaw it turns from and to, and
 * whether it breaks or places. Two extra flags mark the finishing phase of a break or a place; the
 * start methods set them and the finish methods clear them. toNbt writes the six constructor
 * values under the same keys that fromNbt reads back.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import net.minecraft.class_2487;

public class MinionAnimationData
{
    public long startTime;
    public long duration;
    public float startYaw;
    public float targetYaw;
    public boolean isBreaking;
    public boolean isPlacing;

    public MinionAnimationData(long startTime, long duration, float startYaw, float targetYaw, boolean isBreaking, boolean isPlacing)
    {
        this.startTime = startTime;
        this.duration = duration;
        this.startYaw = startYaw;
        this.targetYaw = targetYaw;
        this.isBreaking = isBreaking;
        this.isPlacing = isPlacing;
    }

    /**
     * Shorthand for an animation that neither breaks nor places.
     */
    public MinionAnimationData(long startTime, long duration, float startYaw, float targetYaw)
    {
        this(startTime, duration, startYaw, targetYaw, false, false);
    }

    /**
     * Neither this flag nor isFinishingPlace is a constructor argument, so both start false on
     * every construction path.
     */
    private boolean isFinishingBreak = false;

    public void startFinishBreakAnimation() {
        isFinishingBreak = true;
    }

    public void finishBreakAnimation() {
        isFinishingBreak = false;
    }

    public boolean isFinishingBreakAnimation()  {
        return isFinishingBreak;
    }

    private boolean isFinishingPlace = false;

    public void startFinishPlaceAnimation() {
        isFinishingPlace = true;
    }

    public void finishPlaceAnimation() {
        isFinishingPlace = false;
    }

    public boolean isFinishingPlaceAnimation()  {
        return isFinishingPlace;
    }

    /**
     * Leaves out both finishing flags, so an animation saved mid-finish comes back from fromNbt
     * with them false.
     */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10544("StartTime", startTime);
        nbt.method_10544("Duration", duration);
        nbt.method_10548("StartYaw", startYaw);
        nbt.method_10548("TargetYaw", targetYaw);
        nbt.method_10556("IsBreaking", isBreaking);
        nbt.method_10556("IsPlacing", isPlacing);
        return nbt;
    }

    public static MinionAnimationData fromNbt(class_2487 nbt) {
        return new MinionAnimationData(
                nbt.method_10537("StartTime"),
                nbt.method_10537("Duration"),
                nbt.method_10583("StartYaw"),
                nbt.method_10583("TargetYaw"),
                nbt.method_10577("IsBreaking"),
                nbt.method_10577("IsPlacing")
        );
    }
}
