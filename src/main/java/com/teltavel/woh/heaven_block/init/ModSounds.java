/*
 * Registers nine sound events under heaven_block via one DeferredRegister, each through
 * registerSoundEvent, so every field is only a handle until Forge's sound registration runs.
 */
package com.teltavel.woh.heaven_block.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"heaven_block");
	/**
	 * Each name must be unique here; a duplicate makes register throw while this class
	 * initializes.
	 */
	public static final RegistryObject<SoundEvent> ABILITY_ACTIVATED_QUICK_SFX = registerSoundEvent(
			"ability_activated_quick_sfx");
	public static final RegistryObject<SoundEvent> ABILITY_ACTIVATED_SFX = registerSoundEvent("ability_activated_sfx");
	public static final RegistryObject<SoundEvent> ABILITY_DEACTIVATED_SFX = registerSoundEvent(
			"ability_deactivated_sfx");
	public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_ALT_SFX = registerSoundEvent(
			"distance_shorten_alt_sfx");
	public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_QUICK_SFX = registerSoundEvent(
			"distance_shorten_quick_sfx");
	public static final RegistryObject<SoundEvent> DISTANCE_SHORTEN_SFX = registerSoundEvent("distance_shorten_sfx");
	public static final RegistryObject<SoundEvent> BOSS_SIGN_SFX = registerSoundEvent("boss_sign_sfx");
	public static final RegistryObject<SoundEvent> BOSS_OFF_SIGN_SFX = registerSoundEvent("boss_off_sign_sfx");
	public static final RegistryObject<SoundEvent> HEAVENLY_SMITE_SFX = registerSoundEvent("heavenly_smite_sfx");

	private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
		// The same name serves as the registry name and the sound's ResourceLocation path, so
		// "boss_sign_sfx" yields heaven_block:boss_sign_sfx for both; the supplier creates the
		// SoundEvent only when registration invokes it.
		return REGISTRY.register(name, () -> new SoundEvent(new ResourceLocation("heaven_block", name)));
	}
}
