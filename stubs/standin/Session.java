// Stand-in host (stubs/, the host's part, not the game's code): one server side and one client side of the loaded
// mod, with the player's input, the tick loop and the link that mirrors the server's inventory and menu onto the
// client, as the game's packets do.
package standin;

import java.awt.image.BufferedImage;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;

public final class Session {
    private static Session current;
    public final ServerLevel serverLevel = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;
    public final Minecraft minecraft = Minecraft.getInstance();

    public Session() {
        Loader.load();
        serverPlayer = new ServerPlayer(serverLevel);
        serverLevel.addFreshEntity(serverPlayer);
        player = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(player);
        minecraft.player = player;
        minecraft.level = clientLevel;
        minecraft.gameMode = new MultiPlayerGameMode();
        minecraft.setScreen(null);
        current = this;
    }

    public static Session current() { return current; }

    /** Puts the stack into the server player's inventory, as picking it up would. */
    public void give(ItemStack stack) {
        serverPlayer.getInventory().add(stack);
        sync();
    }

    /** Places the player on both sides, looking along the rotation. */
    public void moveTo(double x, double y, double z, float xRot, float yRot) {
        for (Player p : List.of(serverPlayer, player)) {
            p.setPos(x, y, z);
            p.setXRot(xRot);
            p.setYRot(yRot);
        }
    }

    public void setSneaking(boolean sneaking) {
        serverPlayer.setShiftKeyDown(sneaking);
        player.setShiftKeyDown(sneaking);
    }

    /** The attack key: Forge's event first; unless a listener cancels it, a melee hit on the living entity in reach. */
    public void attack() {
        if (!InputEvent.InteractionKeyMappingTriggered.BUS.post(new InputEvent.InteractionKeyMappingTriggered(true))) {
            Vec3 from = serverPlayer.getEyePosition(), to = from.add(serverPlayer.getLookAngle().scale(3.0));
            serverLevel.getEntitiesOfClass(LivingEntity.class, serverPlayer.getBoundingBox().inflate(4.0)).stream()
                    .filter(e -> e != serverPlayer && e.getBoundingBox().clip(from, to).isPresent())
                    .min(Comparator.comparingDouble(e -> e.position().distanceTo(from)))
                    .ifPresent(serverPlayer::attack);
        }
        sync();
    }

    /** The use key with the main-hand item: the client uses it, then the server; answers the server's result. */
    public InteractionResult use() {
        if (InputEvent.InteractionKeyMappingTriggered.BUS.post(new InputEvent.InteractionKeyMappingTriggered(false))) return InteractionResult.FAIL;
        player.getMainHandItem().use(clientLevel, player, InteractionHand.MAIN_HAND);
        InteractionResult result = serverPlayer.getMainHandItem().use(serverLevel, serverPlayer, InteractionHand.MAIN_HAND);
        sync();
        return result;
    }

    /** Letting go of the use key. */
    public void releaseUse() {
        player.releaseUsingItem();
        serverPlayer.releaseUsingItem();
        sync();
    }

    /** The use key on the block at pos, on the server. */
    public InteractionResult useBlock(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5), pos);
        return serverLevel.getBlockState(pos).useWithoutItem(serverLevel, serverPlayer, hit);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            serverLevel.tickEntities();
            clientLevel.tickEntities();
            sync();
        }
    }

    /** The server opened a menu: the client makes its copy from the menu type and shows its screen. */
    public void openClientMenu(AbstractContainerMenu serverMenu, Component title) {
        player.containerMenu = serverMenu.getType().create(serverMenu.containerId, player.getInventory());
        sync();
        minecraft.setScreen(MenuScreens.create(player.containerMenu, player.getInventory(), title));
    }

    /** A menu button click that reached the server. */
    public void serverButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        if (menu != null && menu.containerId == containerId) menu.clickMenuButton(serverPlayer, buttonId);
        sync();
    }

    public void closeMenu() {
        serverPlayer.closeContainer();
        player.containerMenu = null;
        minecraft.setScreen(null);
        sync();
    }

    /** A left click on the screen at GUI coordinates. */
    public void click(double x, double y) {
        minecraft.screen.mouseClicked(new MouseButtonEvent(x, y, 0), false);
    }

    /** Copies the server's inventory, health and open menu onto the client. */
    public void sync() {
        for (int i = 0; i < serverPlayer.getInventory().getContainerSize(); i++) {
            player.getInventory().setItem(i, serverPlayer.getInventory().getItem(i).copy());
        }
        player.getInventory().setSelectedSlot(serverPlayer.getInventory().getSelectedSlot());
        player.setHealth(serverPlayer.getHealth());
        AbstractContainerMenu server = serverPlayer.containerMenu, client = player.containerMenu;
        if (server != null && client != null && server.containerId == client.containerId) {
            for (int i = 0; i < server.slots.size(); i++) client.slots.get(i).set(server.slots.get(i).getItem().copy());
        }
    }

    /** The client's frame: the open screen, then the in-game GUI, at the GUI's scaled size. */
    public BufferedImage paint(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
        if (minecraft.screen != null) minecraft.screen.extractContents(graphics, mouseX, mouseY, 0.0F);
        RenderGuiEvent.Post.BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics.image();
    }
}
