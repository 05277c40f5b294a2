// Stand-in for DynamicOps, the format adapter of Mojang's DataFixerUpper codec library, written
// here with only what the codecs and JsonOps need. Map keys are plain strings, as in JSON.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    /** The "nothing written yet" value, used as the prefix when encoding starts. */
    T empty();

    T createNumeric(Number value);

    T createString(String value);

    T createBoolean(boolean value);

    T createList(List<T> elements);

    T createMap(Map<String, T> fields);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<List<T>> getList(T input);

    /** The fields of a map value, in their order; absent (null) values are left out. */
    DataResult<Map<String, T>> getMap(T input);
}
