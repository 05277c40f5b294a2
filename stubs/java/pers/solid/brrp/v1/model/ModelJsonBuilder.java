// Stand-in for the runtime resource pack library's ModelJsonBuilder (pers.solid.brrp.v1.model.ModelJsonBuilder),
// written from what the mod calls: a block or item model as JSON.
package pers.solid.brrp.v1.model;

import com.google.gson.JsonObject;

import net.minecraft.class_2960;

public class ModelJsonBuilder {
    private final JsonObject json = new JsonObject();

    public ModelJsonBuilder parent(class_2960 parent) {
        json.addProperty("parent", parent.toString());
        return this;
    }

    /** Host: the model file's JSON. */
    public JsonObject toJson() {
        return json.deepCopy();
    }
}
