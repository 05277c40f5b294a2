// Stand-in for Fabric API's ExtendedScreenHandlerFactory (net.fabricmc.fabric.api.screenhandler.v1): a screen
// handler factory that also hands the data the client's handler is built from.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    D getScreenOpeningData(class_3222 player);
}
