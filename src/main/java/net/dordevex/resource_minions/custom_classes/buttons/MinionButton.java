/*
 * A 16 by 16 widget that fills a square with method_25294 and passes a class_1799 built from
 * displayItem to method_51427. When method_25306 is called, it hands its own index to
 * onPressAction, so many buttons can share one IntConsumer and tell which one fired. The tooltip
 * is handed to method_47400 once, in the constructor.
 */
package net.dordevex.resource_minions.custom_classes.buttons;

import java.util.function.IntConsumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

public class MinionButton extends class_4264
{
    private final int index;
    private final class_1792 displayItem;
    private final IntConsumer onPressAction;

    public MinionButton(int index, int x, int y, class_1792 displayItem, class_7919 tooltip, IntConsumer onPressAction) {
        super(x, y, 16, 16, class_2561.method_43473()); // No message text

        this.index = index;
        this.displayItem = displayItem;
        this.onPressAction = onPressAction;
        this.method_47400(tooltip); // Use Tooltip object for the tooltip
    }

    public int getIndex()
    {
        return index;
    }

    public class_1792 getItem()
    {
        return displayItem;
    }

    public class_1799 getStack()
    {
        // Builds a new class_1799 from displayItem on every call, so each method_48579 call works
        // with a fresh one.
        return new class_1799(displayItem);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The fill color switches between two values on method_49606(), and method_25364() is used
        // for both the horizontal and the vertical span.
        context.method_25294(method_46426(), method_46427(), method_46426() + this.method_25364(), method_46427() + this.method_25364(), method_49606() ? 0x80FFFFFF : 0x80AAAAAA);
        context.method_51427(getStack(), method_46426(), method_46427());
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    @Override
    public void method_25306() {
        onPressAction.accept(index);
    }
}
