package com.teltavel.woh.heaven_block.util.custom_events;

import com.teltavel.woh.heaven_block.util.ModCustomVariables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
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
             * The kept stacks are written to this list in the player's persisted data, which is
             * saved with the player and handed on to the respawned player. It stays until a death
             * clone removes it, so stacks from several deaths before a respawn pile up in one list.
             */
            public static final String STORED_ITEMS = "soulBoundItems";
        }

        /**
         * HIGHEST priority runs this before default-priority listeners, so they see the drops
         * without the kept stacks.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void retrievalEvent(LivingDropsEvent event) {
            if (event.getEntity() instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) event.getEntity();

                List<ItemStack> keptList = new ArrayList<>();

                // iterate drops, remove protected ones and collect
                Iterator<ItemEntity> items = event.getDrops().iterator();
                // Removing through the iterator is what lets the drop list shrink mid-loop without
                // a ConcurrentModificationException.
                while (items.hasNext()) {
                    ItemEntity drop = items.next();
                    ItemStack stack = drop.func_92059_d();
                    if (ModCustomVariables.needToProcess(stack)) {
                        // save a copy
                        keptList.add(stack.func_77946_l());
                        // remove from drops so it does not drop
                        items.remove();
                    }
                }

                // store them in the player's persisted data
                if (!keptList.isEmpty()) {
                    // The list is created on first use. A later death appends to it rather than
                    // replacing it.
                    CompoundNBT persisted = player.getPersistentData().func_74775_l(PlayerEntity.PERSISTED_NBT_TAG);
                    ListNBT stored = persisted.func_150295_c(DeathItemStorage.STORED_ITEMS, 10);
                    for (ItemStack stack : keptList) stored.add(stack.func_77955_b(new CompoundNBT()));
                    persisted.func_218657_a(DeathItemStorage.STORED_ITEMS, stored);
                    player.getPersistentData().func_218657_a(PlayerEntity.PERSISTED_NBT_TAG, persisted);
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            // Only death clones restore items. Other clones leave the stored list untouched.
            if (event.isWasDeath()) {
                PlayerEntity newPlayer = (PlayerEntity) event.getEntity();
                CompoundNBT persisted = newPlayer.getPersistentData().func_74775_l(PlayerEntity.PERSISTED_NBT_TAG);
                // Removing before the loop means each stored list is handed back once.
                ListNBT items = persisted.func_150295_c(DeathItemStorage.STORED_ITEMS, 10);
                persisted.func_82580_o(DeathItemStorage.STORED_ITEMS);
                for (int i = 0; i < items.size(); i++) {
                    ItemStack stack = ItemStack.func_199557_a(items.func_150305_b(i));
                    if (!newPlayer.field_71071_by.func_70441_a(stack)) {
                        // if inventory full, drop it instead so it is not lost
                        newPlayer.func_71019_a(stack, false);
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
                tag.func_74777_a("Age", Short.MIN_VALUE);
                event.getEntityItem().func_70037_a(tag);
            }
        }
    }
}
