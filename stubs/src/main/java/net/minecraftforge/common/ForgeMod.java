// Stand-in for Forge's ForgeMod: only what heaven_block uses.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;

/** Forge's own attributes. Their registry objects are present from class initialisation on. */
public class ForgeMod {
    /** forge:reach_distance: how far a player reaches (default 5). */
    public static final RegistryObject<Attribute> REACH_DISTANCE =
        attribute("reach_distance", new RangedAttribute("generic.reachDistance", 5.0D, 0.0D, 1024.0D));
    /** forge:swim_speed: swimming speed factor (default 1). */
    public static final RegistryObject<Attribute> SWIM_SPEED =
        attribute("swim_speed", new RangedAttribute("forge.swimSpeed", 1.0D, 0.0D, 1024.0D));

    private static RegistryObject<Attribute> attribute(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("forge", name);
        attribute.setRegistryName(id);
        // This is present at once, unlike Forge, where it resolves only after registration.
        return RegistryObject.present(id, attribute);
    }
}
