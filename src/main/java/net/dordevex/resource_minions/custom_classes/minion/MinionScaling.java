/*
 * Holds a minion's base action time and how it shrinks with level, given in data either as one of
 * six preset names or as an object of three numbers. CODEC tries the name form first and then the
 * object form, and it writes any preset back as its name. getScaledSpeed turns a level into an
 * action time.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

public record MinionScaling(
        int baseActionTime,
        float scalingPerLevel,
        int maxLevelBoost
)
{
    //the max minion level, which extra boost will be added
    private static final int MAX_MINION_LEVEL = 11;

    /**
     * An object with every field omitted decodes to 200, 0.1 and 2, which matches none of these
     * presets.
     */
    public static final MinionScaling COMMON = new MinionScaling(200, 0.2f, 2);
    public static final MinionScaling UNCOMMON = new MinionScaling(250, 0.2f, 2);
    public static final MinionScaling RARE = new MinionScaling(300, 0.2f, 2);
    public static final MinionScaling EPIC = new MinionScaling(350, 0.25f, 2);
    public static final MinionScaling LEGENDARY = new MinionScaling(400, 0.25f, 2);
    public static final MinionScaling MYTHIC = new MinionScaling(500, 0.3f, 2);

    // Map of preset strings to static instances
    private static final Map<String, MinionScaling> PRESETS = Map.of(
            "common", COMMON,
            "uncommon", UNCOMMON,
            "rare", RARE,
            "epic", EPIC,
            "legendary", LEGENDARY,
            "mythic", MYTHIC
    );

    // Codec for the full object form
    public static final Codec<MinionScaling> OBJECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("base_action_time", 200)
                    .forGetter(MinionScaling::baseActionTime),
            Codec.FLOAT.optionalFieldOf("scaling_per_level", 0.1f)
                    .forGetter(MinionScaling::scalingPerLevel),
            Codec.INT.optionalFieldOf("max_level_boost", 2)
                    .forGetter(MinionScaling::maxLevelBoost)
    ).apply(instance, MinionScaling::new));

    // Codec for string name (e.g., "rare")
    public static final Codec<MinionScaling> STRING_CODEC = Codec.STRING.flatXmap(
            key -> {
                // Names match after toLowerCase, so "Rare" and "RARE" both give RARE, and any
                // other name is a decode error. On encode, record equality means an object of 300,
                // 0.2 and 2 is written back as "rare".
                MinionScaling scaling = PRESETS.get(key.toLowerCase());
                return scaling != null ? DataResult.success(scaling)
                        : DataResult.error(() -> "Unknown minion scaling preset: " + key);
            },
            scaling -> PRESETS.entrySet().stream()
                    .filter(e -> e.getValue().equals(scaling))
                    .map(Map.Entry::getKey)
                    .findFirst()
                    .map(DataResult::success)
                    .orElse(DataResult.error(() -> "Unknown scaling for encoding"))
    );

    // Master combined codec
    public static final Codec<MinionScaling> CODEC = Codec.either(STRING_CODEC, OBJECT_CODEC)
            .xmap(
                    either -> either.map(s -> s, o -> o),
                    scaling -> PRESETS.containsValue(scaling) ? Either.left(scaling) : Either.right(scaling)
            );

    /**
     * Below MAX_MINION_LEVEL the time shrinks by a factor of 1 - scalingPerLevel for each level
     * above 1, and from that level on the value is also divided by maxLevelBoost before rounding.
     * For COMMON, level 3 gives 200 * 0.8^2 = 128, and level 11 gives 200 * 0.8^10 / 2 ≈ 10.7,
     * rounded to 11.
     */
    public int getScaledSpeed(int level) {
        if (level == 1) return baseActionTime;
        if (level < MAX_MINION_LEVEL)
            return (int) Math.round(baseActionTime * Math.pow(1.0f - scalingPerLevel, level - 1));

        return (int) Math.round(baseActionTime * Math.pow(1.0f - scalingPerLevel, level - 1) / maxLevelBoost);
    }
}
