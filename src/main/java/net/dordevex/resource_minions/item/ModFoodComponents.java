/*
 * Declares an empty class with no fields or methods.
 */
package net.dordevex.resource_minions.item;

public class ModFoodComponents {
}
