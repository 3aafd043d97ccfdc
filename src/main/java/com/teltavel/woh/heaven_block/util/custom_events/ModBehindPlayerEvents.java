package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.util.ModCustomVariables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModBehindPlayerEvents {
    @SuppressWarnings("unused")
    @Mod.EventBusSubscriber
    public static class SoulBound {

        public static class DeathItemStorage {
            /**
             * Shared by all players and held only in memory. An entry stays until a death clone
             * for that UUID removes it, so stacks from several deaths before a respawn pile up in
             * one list.
             */
            public static final Map<UUID, List<ItemStack>> STORED_ITEMS = new HashMap<>();
        }

        /**
         * HIGHEST priority runs this before default-priority listeners, so they see the drops
         * without the kept stacks.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void retrievalEvent(LivingDropsEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();

                UUID uuid = player.func_110124_au();

                List<ItemStack> keptList = new ArrayList<>();

                // iterate drops, remove protected ones and collect
                Iterator<net.minecraft.entity.item.ItemEntity> items = event.getDrops().iterator();
                // Removing through the iterator is what lets the drop list shrink mid-loop without
                // a ConcurrentModificationException.
                while (items.hasNext()) {
                    net.minecraft.entity.item.ItemEntity drop = items.next();
                    ItemStack stack = drop.func_92059_d();
                    if (ModCustomVariables.needToProcess(stack)) {
                        // save a copy
                        keptList.add(stack.func_77946_l());
                        // remove from drops so it does not drop
                        items.remove();
                    }
                }

                // store them (keyed by UUID)
                if (!keptList.isEmpty()) {
                    // The list is created on first use. A later death appends to it rather than
                    // replacing it.
                    if (!DeathItemStorage.STORED_ITEMS.containsKey(uuid)) {
                        DeathItemStorage.STORED_ITEMS.put(uuid, new ArrayList<>());
                    }
                    DeathItemStorage.STORED_ITEMS.get(uuid).addAll(keptList);
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            // Only death clones restore items. Other clones leave the stored list untouched.
            if (event.isWasDeath()) {
                PlayerEntity newPlayer = (PlayerEntity) event.getEntity();
                UUID uuid = newPlayer.func_110124_au();
                // Removing before the loop means each stored list is handed back once.
                List<ItemStack> items = DeathItemStorage.STORED_ITEMS.remove(uuid);
                if (items != null) {
                    for (ItemStack stack : items) {
                        if (!newPlayer.field_71071_by.func_70441_a(stack)) {
                            // if inventory full, drop it instead so it is not lost
                            newPlayer.func_71019_a(stack, false);
                        }
                    }
                }
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerDropItem(ItemTossEvent event) {
            ItemStack item = event.getEntityItem().func_92059_d();
            if (ModCustomVariables.shouldProtect(item)) {
                // make the tossed item invulnerable and keep it from despawning
                CompoundNBT tag = new CompoundNBT();
                event.getEntity().func_184224_h(true);
                // The entity's current state is written into the tag first, so fields other than
                // these two survive being read back below.
                event.getEntityItem().func_213281_b(tag);
                tag.func_74777_a("Health", (short) 10);
                tag.func_74777_a("Age", (short) -32768);
                event.getEntityItem().func_70037_a(tag);
            }
        }
    }
}
