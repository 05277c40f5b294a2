// Stand-in for Function3, the 3-argument function of Mojang's DataFixerUpper codec library,
// written here for the record codec builder's apply.
package com.mojang.datafixers.util;

@FunctionalInterface
public interface Function3<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3);
}
