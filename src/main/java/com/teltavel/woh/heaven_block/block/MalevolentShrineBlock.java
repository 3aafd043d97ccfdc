/*
 * Makes a shrine block that, when used, spawns one of two bosses if the structure around it and
 * the held soul core match. func_225533_a_ first checks the entity, the world difficulty, a world
 * flag and the base blocks under and around the shrine. It then compares the stack from
 * func_184614_ca() with ModItems.DIAVOLO_SOUL_CORE and ModItems.TOOL_BOSS_SOUL_CORE. A match
 * spawns that boss one block above the shrine and runs server commands that clear the structure to
 * air and play a sound. It also takes one item from the stack unless func_184812_l_() is true.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class MalevolentShrineBlock extends Block {

    public MalevolentShrineBlock() {
        super(Properties.func_200945_a(new Material(MaterialColor.field_151668_h, false, true, false, true, false, false, PushReaction.BLOCK))
                .func_200947_a(SoundType.field_235585_G_)
                .func_200948_a(162, 62)
                .func_235861_h_());
    }

    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        if(player.field_71071_by.func_70448_g().func_77973_b() instanceof PickaxeItem)
        {
            PickaxeItem pickaxeItem = (PickaxeItem) player.field_71071_by.func_70448_g().func_77973_b();
            // For example, a pickaxe whose func_200891_e().func_200925_d() gives 3 is refused and
            // one that gives 4 is allowed. Items that are not pickaxes use the Block default.
            return (pickaxeItem.func_200891_e().func_200925_d() >= 4);
        }
        return super.canHarvestBlock(state, world, pos, player);
    }

    /**
     * The result of super.func_225533_a_ is discarded, and SUCCESS is returned whether or not any
     * check below passed.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity,
                                           Hand hand, BlockRayTraceResult hit) {
        super.func_225533_a_(state, world, pos, entity, hand, hit);
        // x, y and z are the shrine's own coordinates, and every structure check below is an
        // offset from them.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Common gate for both bosses: entity.func_225608_bj_() and world.func_72935_r() must be
        // false and the difficulty must not be PEACEFUL. Blocks.field_150357_h must sit directly
        // below at (x, y-1, z). Blocks.field_150343_Z must sit at all four diagonal corners (x±2,
        // y, z±2), on the shrine's own layer.
        if((!entity.func_225608_bj_()) && world.func_175659_aa() != Difficulty.PEACEFUL && !world.func_72935_r() && world.func_180495_p(new BlockPos(x, y-1, z)).func_177230_c() == Blocks.field_150357_h
                && world.func_180495_p(new BlockPos(x+2, y, z+2)).func_177230_c() == Blocks.field_150343_Z && world.func_180495_p(new BlockPos(x+2, y, z-2)).func_177230_c() == Blocks.field_150343_Z
                && world.func_180495_p(new BlockPos(x-2, y, z-2)).func_177230_c() == Blocks.field_150343_Z && world.func_180495_p(new BlockPos(x-2, y, z+2)).func_177230_c() == Blocks.field_150343_Z) {

            // The Diavolo boss also needs a three-block pillar above the shrine:
            // Blocks.field_150475_bE at y+1, Blocks.field_150484_ah at y+2 and
            // Blocks.field_235397_ng_ at y+3.
            if ((entity.func_184614_ca().func_77973_b() == ModItems.DIAVOLO_SOUL_CORE.get())
                    && world.func_180495_p(new BlockPos(x, y+1, z)).func_177230_c() == Blocks.field_150475_bE && world.func_180495_p(new BlockPos(x, y+2, z)).func_177230_c() == Blocks.field_150484_ah
                    && world.func_180495_p(new BlockPos(x, y+3, z)).func_177230_c() == Blocks.field_235397_ng_) {
                BattleBossEntity Diavolo = new BattleBossEntity(ModEntities.BATTLE_BOSS.get(), world);
                // The boss is placed at (x, y+1, z), the block's minimum corner one layer up,
                // before it is added to the world.
                Diavolo.func_70107_b(x, (y+1), z);
                Diavolo.func_82227_f(true);
                world.func_217376_c(Diavolo);
                // Commands run only on a ServerWorld. On any other World the boss still spawns and
                // the item is still taken, but the structure stays and no sound plays.
                if (world instanceof ServerWorld) {
                    final ServerWorld worldServer = (ServerWorld) world;
                    // With the command source given the Vector3d (x, y, z), the fill clears
                    // x-2..x+2, y..y+3 and z-2..z+2. That 5 by 4 by 5 box covers the shrine, the
                    // four corner blocks and the pillar, but not the block at y-1.
                    worldServer.func_73046_m().func_195571_aL().func_197059_a(Diavolo.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(new Vector3d(x, y, z)), "fill ~-2 ~ ~-2 ~2 ~3 ~2 air");
                    // This source is built from the player at the player's own position, so "@p"
                    // selects the nearest player to that spot.
                    worldServer.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_201009_a(entity.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound heaven_block:boss_sign_sfx master @s ~ ~ ~ 0.38 1");
                }
                if (!entity.func_184812_l_()) entity.func_184614_ca().func_190918_g(1);
            }

            // This branch adds only the held-item check to the common gate, not the pillar.
            // Because the same stack is compared with a different item, at most one of the two
            // branches runs per use.
            if (entity.func_184614_ca().func_77973_b() == ModItems.TOOL_BOSS_SOUL_CORE.get()) {
                ToolBossEntity Thawne = new ToolBossEntity(ModEntities.TOOL_BOSS.get(), world);
                if (world instanceof ServerWorld) {
                    final ServerWorld worldServer = (ServerWorld) world;
                    // Here the fill reaches only ~1, clearing y..y+1 over the same 5 by 5 area and
                    // leaving blocks at y+2 and y+3. It runs before the boss is positioned and
                    // added, with the source given an explicit Vector3d (x, y, z) as in the
                    // Diavolo branch.
                    worldServer.func_73046_m().func_195571_aL().func_197059_a(Thawne.func_195051_bN().func_197031_a().func_197033_a(4).func_201009_a(new Vector3d(x, y, z)), "fill ~-2 ~ ~-2 ~2 ~1 ~2 air");
                    worldServer.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_201009_a(entity.func_213303_ch()).func_197033_a(4).func_197031_a(), "execute as @p run playsound heaven_block:boss_sign_sfx master @s ~ ~ ~ 0.38 1");
                }
                Thawne.func_70107_b(x, (y+1), z);
                world.func_217376_c(Thawne);
                // Besides the command's playsound at volume 0.38, this branch also plays
                // ModSounds.BOSS_SIGN_SFX at the shrine with volume 0.6 and pitch 1.
                entity.field_70170_p.func_184133_a(entity, pos, ModSounds.BOSS_SIGN_SFX.get(), SoundCategory.MASTER, 0.6f, 1f);
                if (!entity.func_184812_l_()) entity.func_184614_ca().func_190918_g(1);
            }
        }
        return ActionResultType.SUCCESS;
    }

}
