// Stand-in for Minecraft's SoundEvents: only what heaven_block uses.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla sounds, each registered under its own id into ForgeRegistries.SOUND_EVENTS. */
public class SoundEvents {
    public static final SoundEvent field_187661_by = register("entity.generic.death");
    public static final SoundEvent field_187537_bA = register("entity.generic.eat");
    public static final SoundEvent field_187543_bD = register("entity.generic.hurt");
    public static final SoundEvent field_187737_v = register("entity.arrow.shoot");
    public static final SoundEvent field_187718_dS = register("entity.player.attack.crit");
    public static final SoundEvent field_187721_dT = register("entity.player.attack.knockback");
    public static final SoundEvent field_187730_dW = register("entity.player.attack.sweep");
    public static final SoundEvent field_187733_dX = register("entity.player.attack.weak");
    public static final SoundEvent field_187802_ec = register("entity.player.levelup");
    public static final SoundEvent field_187854_fc = register("entity.skeleton.ambient");
    public static final SoundEvent field_187849_gA = register("entity.zombie_villager.cure");
    public static final SoundEvent field_187942_hp = register("entity.player.burp");
    public static final SoundEvent field_190036_ha = register("item.armor.equip_elytra");
    public static final SoundEvent field_193777_bb = register("block.end_portal.spawn");
    public static final SoundEvent field_232681_Q_ = register("item.armor.equip_netherite");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        sound.setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
