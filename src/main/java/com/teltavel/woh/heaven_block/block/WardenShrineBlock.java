/*
 * Defines an altar block that summons a guardian boss when right-clicked on the server. The block
 * is very hard and cannot be pushed by pistons, and a pickaxe must be of harvest level 4 or higher
 * to harvest it. A click takes effect only when the player isn't sneaking and the difficulty isn't
 * peaceful. There must also be bedrock directly beneath the block and obsidian at four diagonal
 * corners two blocks away on the same level. The held main-hand item then picks the guardian, a
 * fill command clears the area around the altar, the guardian is placed one block above, and the
 * item is consumed unless the player is in creative mode.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.entity.ArmorGuardianEntity;
import com.teltavel.woh.heaven_block.entity.SwordGuardianEntity;
import com.teltavel.woh.heaven_block.init.ModEntities;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.util.TagHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;

import java.util.Objects;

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
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class WardenShrineBlock extends Block {
    public WardenShrineBlock() {
        // Custom material that is solid and opaque and has PushReaction.BLOCK, so pistons cannot
        // move it. It has hardness 100 and blast resistance 61, and it needs a proper tool to
        // drop.
        super(Properties.func_200945_a(
            new Material(
                MaterialColor.field_151668_h,
                false,
                true,
                false,
                true,
                false,
                false,
                PushReaction.BLOCK
            )
        )
            .func_200947_a(SoundType.field_235585_G_)
            .func_200948_a(100.0F, 61.0F)
            .func_235861_h_()
        );
    }

    /**
     * Reports a fixed light opacity of 15 whatever the state or position.
     */
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 15;
    }

    @Override
    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // A pickaxe passes only when its tier's harvest level is at least 4, so a level 3 pickaxe
        // returns false. Any other held item falls back to the default Block rule.
        if (player.field_71071_by.func_70448_g().func_77973_b() instanceof PickaxeItem) {
            PickaxeItem pickaxeItem = (PickaxeItem) player.field_71071_by.func_70448_g().func_77973_b();
            return pickaxeItem.func_200891_e().func_200925_d() >= 4;
        } else {
            return super.canHarvestBlock(state, world, pos, player);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The superclass result is discarded; the method's own return value is what counts.
        super.func_225533_a_(state, world, pos, entity, hand, hit);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Only the server side acts, so the client never spawns a copy of the guardian or runs the
        // command.
        if (!world.func_201670_d() && !entity.func_225608_bj_() && world.func_175659_aa() != Difficulty.PEACEFUL) {
            // Example: for a shrine at (10,64,10), the check needs bedrock at (10,63,10) and
            // obsidian at (12,64,12), (12,64,8), (8,64,8) and (8,64,12).
            if (world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() == Blocks.field_150357_h &&
                world.func_180495_p(new BlockPos(x + 2, y, z + 2)).func_177230_c() == Blocks.field_150343_Z &&
                world.func_180495_p(new BlockPos(x + 2, y, z - 2)).func_177230_c() == Blocks.field_150343_Z &&
                world.func_180495_p(new BlockPos(x - 2, y, z - 2)).func_177230_c() == Blocks.field_150343_Z &&
                world.func_180495_p(new BlockPos(x - 2, y, z + 2)).func_177230_c() == Blocks.field_150343_Z) {
                // Armor guardian branch: only a held FULL_SET_OF_NETHERITE triggers it.
                if (entity.func_184614_ca().func_77973_b() == ModItems.FULL_SET_OF_NETHERITE.get()) {
                    ArmorGuardianEntity abel = new ArmorGuardianEntity(ModEntities.ARMOR_GUARDIAN.get(), world);
                    // Runs the command at permission level 4 from the shrine's corner. With the
                    // shrine at (10,64,10), it sets (8,64,8) through (12,65,12) to air, removing
                    // the shrine itself and the four obsidian corners.
                    Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(
                        abel.func_195051_bN()
                            .func_197033_a(4)
                            .func_201009_a(new Vector3d(x, y, z))
                            .func_197031_a(),
                        "fill ~-2 ~ ~-2 ~2 ~1 ~2 air"
                    );
                    // Placed on the block corner one level up, not at the block centre.
                    abel.func_70107_b(x, y + 1, z);
                    world.func_217376_c(abel);
                    // Survival and adventure players lose one item from the held stack; creative
                    // players keep it.
                    if (!entity.func_184812_l_()) {
                        entity.func_184614_ca().func_190918_g(1);
                    }
                }
                // This is a separate if, not an else. One held item can match at most one branch,
                // and an item already consumed above has changed the held stack.
                if (entity.func_184614_ca().func_77973_b() == Items.field_234754_kI_ ||
                    entity.func_184614_ca().func_77973_b() == Items.field_151031_f ||
                    entity.func_184614_ca().func_77973_b() == VanillaAdditionItems.NETHERITE_PAXEL.get()) {
                    SwordGuardianEntity scar = new SwordGuardianEntity(ModEntities.SWORD_GUARDIAN.get(), world);
                    // Records which of the three items summoned it as a boolean tag on the entity
                    // before it is added to the world.
                    if (entity.func_184614_ca().func_77973_b() == Items.field_234754_kI_) {
                        TagHelper.entityGetOrCreate.putBoolean(scar, "dropSword", true);
                    } else if (entity.func_184614_ca().func_77973_b() == Items.field_151031_f) {
                        TagHelper.entityGetOrCreate.putBoolean(scar, "dropBow", true);
                    } else if (entity.func_184614_ca().func_77973_b() == VanillaAdditionItems.NETHERITE_PAXEL.get()) {
                        TagHelper.entityGetOrCreate.putBoolean(scar, "dropPaxel", true);
                    }
                    Objects.requireNonNull(world.func_73046_m()).func_195571_aL().func_197059_a(
                        scar.func_195051_bN()
                            .func_197033_a(4)
                            .func_201009_a(new Vector3d(x, y, z))
                            .func_197031_a(),
                        "fill ~-2 ~ ~-2 ~2 ~1 ~2 air"
                    );
                    scar.func_70107_b(x, y + 1, z);
                    world.func_217376_c(scar);
                    if (!entity.func_184812_l_()) {
                        entity.func_184614_ca().func_190918_g(1);
                    }
                }
            }
        }
        // Returns SUCCESS on every path, including client calls and clicks where nothing spawns.
        return ActionResultType.SUCCESS;
    }
}
