package me.tux.tuxhack.module.modules.misc;

import me.tux.tuxhack.module.Module;
import me.tux.tuxhack.setting.Setting;
import me.tux.tuxhack.util.BurrowUtil;

import net.minecraft.block.BlockSkull;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class Escape extends Module
{

    public Escape()
    {
        super("Escape", "allows you to escape traps!", Category.Misc);
    }
    private BlockPos originalPos;
    private int oldSlot = -1;
    Setting.Boolean rotate, toggle;

    @Override
    public boolean setup()
    {
        rotate = registerBoolean("Rotate", "Rotate", true);
        toggle = registerBoolean("toggle", "toggle", true);
        return false;
    }

    @Override
    public void onEnable()
    {
        super.onEnable();
        originalPos = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
        if (!mc.field_71441_e.func_180495_p(new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v)).func_177230_c().equals(Blocks.field_150465_bP) && !this.intersectsWithEntity(originalPos)) {
            oldSlot = mc.field_71439_g.field_71071_by.field_70461_c;
            int head = BurrowUtil.findHotbarBlock(BlockSkull.class);
            BurrowUtil.switchToSlot(head);
            BurrowUtil.placeBlock(this.originalPos, EnumHand.MAIN_HAND, rotate.getValue(), true, false);
            BurrowUtil.switchToSlot(oldSlot);
            mc.field_71439_g.func_70012_b(mc.field_71439_g.field_70165_t + mc.field_71439_g.field_70159_w, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v + mc.field_71439_g.field_70179_y, mc.field_71439_g.field_70177_z, mc.field_71439_g.field_70125_A);
            // report a position far below the player so the server moves them out of the placed block
            mc.func_147114_u().func_147297_a(new CPacketPlayer.Position(mc.field_71439_g.field_70165_t + mc.field_71439_g.field_70159_w, mc.field_71439_g.field_70163_u - 8068, mc.field_71439_g.field_70161_v + mc.field_71439_g.field_70179_y,true));
            mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u - 0.11, mc.field_71439_g.field_70161_v);
                if (toggle.getValue()){
                    toggle();
                }
            } else{
                toggle();
            }
    }
    private boolean intersectsWithEntity(BlockPos pos) {
        for (Entity entity : mc.field_71441_e.field_72996_f) {
            if (entity.equals(mc.field_71439_g)) continue;
            if (entity instanceof EntityItem) continue;
            if (!new AxisAlignedBB(pos).func_72326_a(entity.func_174813_aQ())) continue;
            return true;
        }
        return false;
    }
}
