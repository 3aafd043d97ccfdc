/*
 * Registers four monster entity types under heaven_block and wires their setup to the mod event
 * bus. Each type's builder is configured in a static field, then built by register inside the
 * deferred supplier. On common setup each entity class's init runs on the main thread. On
 * attribute creation each registered type receives the attribute map returned by its class.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES,
			"heaven_block");
	/**
	 * All four share velocity updates, tracking range 64 and update interval 3; ARMOR_GUARDIAN's
	 * chain lacks the func_220322_a-chain call func_220320_c() that the other three make.
	 */
	public static final RegistryObject<EntityType<ArmorGuardianEntity>> ARMOR_GUARDIAN = register("armor_guardian",
			EntityType.Builder.<ArmorGuardianEntity>func_220322_a(ArmorGuardianEntity::new, EntityClassification.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ArmorGuardianEntity::new).func_220321_a(0.62f, 1.8f));
	public static final RegistryObject<EntityType<SwordGuardianEntity>> SWORD_GUARDIAN = register("sword_guardian",
			EntityType.Builder.<SwordGuardianEntity>func_220322_a(SwordGuardianEntity::new, EntityClassification.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SwordGuardianEntity::new).func_220320_c().func_220321_a(0.62f, 1.8f));
	public static final RegistryObject<EntityType<ToolBossEntity>> TOOL_BOSS = register("tool_boss",
			EntityType.Builder.<ToolBossEntity>func_220322_a(ToolBossEntity::new, EntityClassification.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ToolBossEntity::new).func_220320_c().func_220321_a(0.7f, 1.95f));
	public static final RegistryObject<EntityType<BattleBossEntity>> BATTLE_BOSS = register("battle_boss",
			EntityType.Builder.<BattleBossEntity>func_220322_a(BattleBossEntity::new, EntityClassification.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BattleBossEntity::new).func_220320_c().func_220321_a(0.7f, 1.95f));

	/**
	 * Only the builder is kept until registration; func_206830_a is called with the same name
	 * inside the supplier, so building waits for the entity registry event.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.func_206830_a(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers these calls to the main thread after parallel setup, since
		// FMLCommonSetupEvent handlers can run off it.
		event.enqueueWork(() -> {
			ArmorGuardianEntity.init();
			SwordGuardianEntity.init();
			ToolBossEntity.init();
			BattleBossEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// This event fires after entity registration, so get() resolves here; a type added above
		// without a matching put here is left with no attributes.
		event.put(ARMOR_GUARDIAN.get(), ArmorGuardianEntity.func_234342_eQ_().func_233813_a_());
		event.put(SWORD_GUARDIAN.get(), SwordGuardianEntity.func_234342_eQ_().func_233813_a_());
		event.put(TOOL_BOSS.get(), ToolBossEntity.func_234342_eQ_().func_233813_a_());
		event.put(BATTLE_BOSS.get(), BattleBossEntity.func_234342_eQ_().func_233813_a_());
	}
}
