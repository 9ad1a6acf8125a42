/*
 * Client entry point: registers a key mapping whose press opens the settings screen, and draws the
 * player's current biome and dimension names as animated overlay text. Each name is looked up as a
 * translation key built from its registry id. It is then passed, with its shared TextData from
 * ModSetup, to an animator that keeps timing, color, position and cooldown state in that object
 * between calls. Each text runs through fade-in, steady and fade-out phases keyed to the player's
 * tick count. It is not drawn while the held name matches the comma-separated blacklist.
 */
package renmevia.hellobiome;

import renmevia.hellobiome.gui.SettingsScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

import org.joml.Matrix3x2fStack;

public class ClientSetup implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The mapping returned by registration replaces the unregistered placeholder created in
        // KeyHandler, so keyPressed polls the registered instance.
        KeyHandler.openSettingsWindow = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                "hellobiome.key.settings_screen",
                72,
                KeyHandler.MOD_KEY
        ));
        // The key is polled once at the end of every client tick instead of through an input
        // callback.
        ClientTickEvents.END_CLIENT_TICK.register(client -> keyPressed());
    }

    /**
     * Opens the settings screen while the key is held, but only if no screen is open, so holding
     * the key across ticks does not stack screens. The page and type come from SettingsScreen's
     * static fields.
     */
    public static void keyPressed() {
        if (KeyHandler.openSettingsWindow.isDown() && Minecraft.getInstance().gui.screen() == null) {
            Minecraft.getInstance().gui.setScreen(new SettingsScreen(SettingsScreen.page, SettingsScreen.type));
        }
    }

    public static void renderBiomeAndDimensionName(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        // Nothing is read from the world while both overlays are off.
        if (ModSetup.biome.toggle || ModSetup.dimension.toggle) {
            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;
            if (player != null) {
                Holder<Biome> holder = player.level().getBiome(player.blockPosition());
                if (holder != null && ModSetup.biome.toggle) {
                    String registeredBiomeName = holder.getRegisteredName();
                    // A registered name such as minecraft:plains becomes the key
                    // biome.minecraft.plains, and names without a colon are skipped. Unlike the
                    // dimension branch below, the translated result is drawn even when it is still
                    // the raw key.
                    if (registeredBiomeName != null && registeredBiomeName.contains(":")) {
                        String biomeNameComponent = registeredBiomeName.replace(":", ".");
                        MutableComponent component = Component.translatable("biome." + biomeNameComponent);
                        String biomeName = component.getString();
                        renderTextToScreen(ModSetup.biome, biomeName, player, guiGraphics, deltaTracker);
                    }
                }
                ResourceKey<Level> dimension = player.level().dimension();
                if (dimension != null && ModSetup.dimension.toggle) {
                    Identifier dimensionLocation = dimension.identifier();
                    if (dimensionLocation != null) {
                        String registeredDimensionName = dimensionLocation.toString();
                        // The dimension id becomes a key the same way, e.g. minecraft:overworld
                        // turns into dimension.minecraft.overworld.
                        if (registeredDimensionName.contains(":")) {
                            String nameComponent = registeredDimensionName.replace(":", ".");
                            MutableComponent component = Component.translatable("dimension." + nameComponent);
                            String name = component.getString();

                            // A name still containing "." is an untranslated raw key, so it is not shown
                            if (!name.contains(".")) {
                                renderTextToScreen(ModSetup.dimension, name, player, guiGraphics, deltaTracker);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Advances the animation state in data by one call and draws the held name. While tempCooldown
     * is positive, the call only counts it down and draws nothing. Otherwise it picks a phase from
     * player.tickCount relative to data.startTick: fadeInDuration ticks of fade-in, then
     * normalDuration steady ticks, then fadeOutDuration ticks of fade-out. After that nothing is
     * drawn until a new cycle starts.
     */
    private static void renderTextToScreen(TextData data, String locationName, LocalPlayer player, GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker){
        int tickCount = player.tickCount;
        Font font = Minecraft.getInstance().font;
        if (data.tempCooldown > 0) {
            data.tempCooldown--;
        }
        else {
            // Reached only when tickCount has fallen below startTick by more than one full cycle
            // plus one, as after the counter restarts. The old cycle could then never finish, so
            // the state is reset to begin at the current tick.
            if (data.startTick > (tickCount + data.fadeInDuration + data.normalDuration + data.fadeOutDuration + 1)) {
                data.currentTextName = null;
                data.startTick = tickCount;
                data.translateX = data.fadeInMoveDirectionStartPosX;
                data.translateY = data.fadeInMoveDirectionStartPosY;
                data.tempFadeInX = 0;
                data.tempFadeInY = 0;
                data.tempFadeOutX = 0;
                data.tempFadeOutY = 0;
            }

            // True only when the current name is not listed.
            boolean canRender = notInBlacklist(data.blacklist, data.currentTextName);

            // A different name is accepted when no name is held, when the previous cycle ended
            // before this tick, or when tickCount is still below one full cycle length. Otherwise
            // the current cycle plays out first. Accepting a name restarts the timing and resets
            // the offset and easing state to the fade-in start.
            if (!locationName.equals(data.currentTextName) && (data.currentTextName == null || ((data.startTick + data.fadeInDuration + data.normalDuration + data.fadeOutDuration) < tickCount) || (data.fadeInDuration + data.normalDuration + data.fadeOutDuration) > tickCount)) {
                data.startTick = tickCount;
                data.currentTextName = locationName;
                data.translateX = data.fadeInMoveDirectionStartPosX;
                data.translateY = data.fadeInMoveDirectionStartPosY;
                data.tempFadeInX = 0;
                data.tempFadeInY = 0;
                data.tempFadeOutX = 0;
                data.tempFadeOutY = 0;
            }
            Matrix3x2fStack pose = guiGraphics.pose();

            // Unscaled pixel width, used below to shrink the text if it would not fit at the
            // configured size.
            int nameLength = font.width(data.currentTextName);
            int alpha = 255;

            // Phase boundaries as absolute ticks; the first boundary still above tickCount selects
            // the phase.
            int fadeInTimeEnd = data.startTick + data.fadeInDuration;
            int normalTimeEnd = data.startTick + data.fadeInDuration + data.normalDuration;
            int fadeOutTimeEnd = data.startTick + data.fadeInDuration + data.normalDuration + data.fadeOutDuration;

            int red = data.fadeInRedStart;
            int green = data.fadeInGreenStart;
            int blue = data.fadeInBlueStart;
            // Draws only while the cycle is unfinished and the blacklist check passed. The pose is
            // pushed so the scale and translate below stay local to this text.
            if (((data.startTick + data.fadeInDuration + data.normalDuration + data.fadeOutDuration) > tickCount) && canRender) {
                pose.pushMatrix();
                if (fadeInTimeEnd > tickCount) {
                    // dur counts ticks elapsed in fade-in. Example: fadeIn 20, startTick 100, tick
                    // 105 gives dur 5 and alpha 5/20 of opacity, which is 63 at opacity 255. Each
                    // color channel moves a quarter of the way from its fade-in start to its
                    // normal value.
                    int dur = data.fadeInDuration - (fadeInTimeEnd - tickCount);
                    alpha = (int) (((float) dur / data.fadeInDuration) * data.opacity);
                    red = (int) (data.fadeInRedStart + (((float) (data.normalRedStart - data.fadeInRedStart) / data.fadeInDuration) * dur));
                    green = (int) (data.fadeInGreenStart + (((float) (data.normalGreenStart - data.fadeInGreenStart) / data.fadeInDuration) * dur));
                    blue = (int) (data.fadeInBlueStart + (((float) (data.normalBlueStart - data.fadeInBlueStart) / data.fadeInDuration) * dur));
                    float time = data.fadeInDuration - (tickCount - data.startTick);
                    // In that example remainingFraction is 0.75, so the easing target is 1 -
                    // 0.75², or 0.4375. tempFadeIn moves toward it by the partial-tick delta, then
                    // scales the distance between the fade-in and normal offsets, signed toward
                    // the normal offset.
                    float remainingFraction = time / data.fadeInDuration;
                    data.tempFadeInX = Mth.lerp(deltaTracker.getGameTimeDeltaTicks(), data.tempFadeInX, (1 - remainingFraction * remainingFraction));
                    data.translateX = data.fadeInMoveDirectionStartPosX + (data.fadeInMoveDirectionStartPosX > data.normalMoveDirectionStartPosX ? -data.tempFadeInX : data.tempFadeInX)*Math.abs(data.fadeInMoveDirectionStartPosX - data.normalMoveDirectionStartPosX);
                    data.tempFadeInY = Mth.lerp(deltaTracker.getGameTimeDeltaTicks(), data.tempFadeInY, (1 - remainingFraction * remainingFraction));
                    data.translateY = data.fadeInMoveDirectionStartPosY + (data.fadeInMoveDirectionStartPosY > data.normalMoveDirectionStartPosY ? -data.tempFadeInY : data.tempFadeInY)*Math.abs(data.fadeInMoveDirectionStartPosY - data.normalMoveDirectionStartPosY);
                } else if (normalTimeEnd > tickCount) {
                    // Steady phase: full configured opacity and color at the normal offset. Easing
                    // state is cleared so that fade-out starts from zero.
                    alpha = data.opacity;
                    red = data.normalRedStart;
                    green = data.normalGreenStart;
                    blue = data.normalBlueStart;
                    data.translateX = data.normalMoveDirectionStartPosX;
                    data.translateY = data.normalMoveDirectionStartPosY;
                    data.tempFadeInX = 0;
                    data.tempFadeInY = 0;
                    data.tempFadeOutX = 0;
                    data.tempFadeOutY = 0;
                } else if (fadeOutTimeEnd > tickCount) {
                    // Mirrors fade-in: alpha falls linearly from opacity to zero, and colors move
                    // from the normal values toward the fade-out end values. Example: fadeOut 10
                    // with 4 ticks elapsed gives alpha 0.6 of opacity.
                    int dur = data.fadeOutDuration - (fadeOutTimeEnd - tickCount);
                    alpha = (int) ((1 - ((float) dur / data.fadeOutDuration)) * data.opacity);
                    red = (int) (data.normalRedStart + (((float) (data.fadeOutRedEnd - data.normalRedStart) / data.fadeOutDuration) * dur));
                    green = (int) (data.normalGreenStart + (((float) (data.fadeOutGreenEnd - data.normalGreenStart) / data.fadeOutDuration) * dur));
                    blue = (int) (data.normalBlueStart + (((float) (data.fadeOutBlueEnd - data.normalBlueStart) / data.fadeOutDuration) * dur));
                    float time = tickCount - data.startTick - data.fadeInDuration - data.normalDuration;
                    // Fade-out eases toward elapsedFraction squared, so motion from the normal
                    // offset toward the fade-out end offset starts slowly and speeds up.
                    float elapsedFraction = time / data.fadeOutDuration;
                    data.tempFadeOutX = Mth.lerp(deltaTracker.getGameTimeDeltaTicks(), data.tempFadeOutX, elapsedFraction * elapsedFraction);
                    data.translateX = data.normalMoveDirectionStartPosX + (data.fadeOutMoveDirectionEndPosX > data.normalMoveDirectionStartPosX ? data.tempFadeOutX : -data.tempFadeOutX)*Math.abs(data.normalMoveDirectionStartPosX - data.fadeOutMoveDirectionEndPosX);
                    data.tempFadeOutY = Mth.lerp(deltaTracker.getGameTimeDeltaTicks(), data.tempFadeOutY, elapsedFraction * elapsedFraction);
                    data.translateY = data.normalMoveDirectionStartPosY + (data.fadeOutMoveDirectionEndPosY > data.normalMoveDirectionStartPosY ? data.tempFadeOutY : -data.tempFadeOutY)*Math.abs(data.normalMoveDirectionStartPosY - data.fadeOutMoveDirectionEndPosY);
                }
                // When the configured size would overflow the screen, scale falls back to the
                // whole number of name widths that fit across it. Example: guiWidth 400 and size 2
                // keep scale 2 for a name width of 150, since 200 > 150. A width of 250 gives
                // 400/250 = 1 by integer division.
                float renderSize = guiGraphics.guiWidth() / data.size > nameLength ? data.size : Mth.floor(guiGraphics.guiWidth() / nameLength);
                // posX and posY are percentages of the screen, divided by the scale because
                // drawing happens inside the scaled pose. Example: posX 50 on a 400-wide screen at
                // scale 2 gives 100, which lands at 200 on screen.
                int textX = (int) ((guiGraphics.guiWidth() * (data.posX * 0.01f)) / renderSize);
                int textY = -4 + (int) ((guiGraphics.guiHeight() * (data.posY * 0.01)) / renderSize);
                pose.scale(renderSize);
                // The phase offset is applied after scaling, so it is in scaled units.
                pose.translate(data.translateX, data.translateY);
                // With "right" the text starts at textX, with "left" it ends there, and any other
                // value centers it on textX.
                if ("right".equals(data.textAlign)) {
                    drawString(guiGraphics, font, data.currentTextName, textX, textY, ARGB.color(alpha, red, green, blue), data.renderShadow);
                } else if ("left".equals(data.textAlign)) {
                    drawString(guiGraphics, font, data.currentTextName, textX - font.width(data.currentTextName), textY, ARGB.color(alpha, red, green, blue), data.renderShadow);
                } else {
                    drawCenteredString(guiGraphics, font, data.currentTextName, textX, textY, ARGB.color(alpha, red, green, blue), data.renderShadow);
                }
                pose.popMatrix();
            }

            // Only the call on the exact tick where fade-out ends arms the cooldown; the calls
            // that follow just count tempCooldown down.
            if (tickCount == fadeOutTimeEnd) {
                data.tempCooldown = data.cooldown;
            }
        }
    }

    /**
     * Returns false when the name matches a blacklist entry, ignoring case and every space in the
     * list. Entries are comma-separated, and a list without commas is compared as one entry.
     * Example: "Plains, Desert" becomes "Plains,Desert" and rejects "desert". A null list or null
     * name returns true.
     */
    private static boolean notInBlacklist(String blacklist, String currentTextName) {
        if (blacklist != null && currentTextName != null) {
            if (blacklist.contains(" ")) {
                blacklist = blacklist.replace(" ", "");
            }
            if (blacklist.contains(",")) {
                String[] blacklistArray = blacklist.split(",");
                if (blacklistArray.length > 0) {
                    for (String text : blacklistArray) {
                        if (text != null && text.toLowerCase().equals(currentTextName.toLowerCase())) {
                            return false;
                        }
                    }
                }
            } else {
                if (blacklist != null && currentTextName != null && blacklist.toLowerCase().equals(currentTextName.toLowerCase()))
                    return false;
            }
        }
        return true;
    }

    //draw the text centered on x
    public static void drawCenteredString(GuiGraphicsExtractor guiGraphics, Font font, String text, int x, int y, int color, boolean shadow) {
        // Subtracts half the pixel width, and integer division rounds that offset down for odd
        // widths.
        drawString(guiGraphics, font, text, x - font.width(text) / 2, y, color, shadow);
    }

    public static void drawString(GuiGraphicsExtractor guiGraphics, Font font, String text, int x, int y, int color, boolean shadow) {
        // Null text is skipped. The string goes through the language's visual ordering so that
        // bidirectional text is laid out before drawing.
        if (text != null) guiGraphics.text(font, Language.getInstance().getVisualOrder(FormattedText.of(text)), x, y, color, shadow);
    }
}
