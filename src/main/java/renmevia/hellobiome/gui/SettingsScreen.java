/*
 * Edits the biome and dimension display settings held in ModSetup.biome and ModSetup.dimension, on
 * one screen with two pages that share the same coordinates. init builds every widget for both
 * pages up front, including 36 type-specific boxes, and the static page and type decide which of
 * them are visible; selectPage, fadeIn, normal and fadeOut only change visibility and selection
 * flags. The toggle, shadow and text-align handlers write ModSetup directly, while
 * extractRenderState parses the visible boxes every frame and copies accepted values into
 * ModSetup, setting fileChanged when one differs. mouseClicked hit-tests the hand-drawn ModButtons
 * and moves focus to the hovered box, and onClose rebuilds the config from ModSetup only when
 * fileChanged is set.
 */
package renmevia.hellobiome.gui;

import renmevia.hellobiome.ModSetup;
import renmevia.hellobiome.config.ModConfigProvider;
import renmevia.hellobiome.config.ModConfigs;
import renmevia.hellobiome.config.SimpleConfig;
import renmevia.hellobiome.gui.buttons.ModButton;
import renmevia.hellobiome.interfaces.IScreen;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Only the EditBoxes are registered as widgets, through editBox; every ModButton is hit-tested by
 * hand in mouseClicked and drawn by hand in extractRenderState, so a new ModButton has to be added
 * to both methods in the same way as the existing ones.
 */
public class SettingsScreen extends Screen {
    /**
     * Translation key handed to Component.translatable in the constructor for the screen title; it
     * is public, static and mutable, so a change made before construction changes the title key of
     * every later instance.
     */
    public static String screenText = "hellobiome.screen.settings";

    /**
     * Static, so it is shared by every instance and outlives the screen: the constructor
     * overwrites it and selectPage flips it between 0, the biome page, and 1, the dimension page.
     * Reads through this.page below reach this same static field.
     */
    public static int page = 0;
    /**
     * Static like page: the constructor and the fadeIn, normal and fadeOut handlers write it, and
     * selectPage reads it to re-apply the matching visibility. A value outside 0..2 leaves all
     * three type buttons unselected, so no type rows are drawn or synced.
     */
    public static int type = 0; // 0 - fade-in, 1 - normal, 2 - fade-out

    /**
     * Its selected flag is kept as the inverse of ModSetup.biome.toggle by init and toggleBiome,
     * and its text reads On or Off after the stored value.
     */
    ModButton biomeToggle = new ModButton();

    /**
     * Parsed as a float with createFloat, unlike most boxes here, and limited to 7 characters by
     * init.
     */
    EditBox biomeCooldown;

    /**
     * Integer boxes: their text reaches ModSetup.biome only when isCreatableInteger accepts it,
     * each limited to 10 characters.
     */
    EditBox biomePosX;
    EditBox biomePosY;

    /**
     * Its text is the current alignment and is also what biomeTextAlign reads to pick the next one
     * in the cycle.
     */
    ModButton biomeTextAlign = new ModButton();

    /**
     * The three duration boxes are integer boxes, each visible only while its type button is
     * selected and the biome page is shown.
     */
    EditBox biomeNormalDuration;

    EditBox biomeFadeInDuration;

    EditBox biomeFadeOutDuration;

    /**
     * Integer box limited to 3 characters, so only values from -99 to 999 can be typed into it.
     */
    EditBox biomeOpacity;

    /**
     * Shows Yes or No, and its selected flag is kept as the inverse of
     * ModSetup.biome.renderShadow.
     */
    ModButton biomeRenderShadow = new ModButton();
    /**
     * Free text of up to 10000 characters, copied into ModSetup.biome.blacklist whenever it
     * differs, with no parsing at all.
     */
    EditBox biomeBlacklist;

    /**
     * Colour and move boxes, six per type together with the duration box, which makes eighteen
     * type boxes per page; the three sets share the same coordinates, so only their visibility
     * decides which set is seen. Colour boxes hold at most 3 characters.
     */
    EditBox biomeFadeInRedStart;
    EditBox biomeNormalRedStart;
    EditBox biomeFadeOutRedEnd;
    EditBox biomeFadeInGreenStart;
    EditBox biomeNormalGreenStart;
    EditBox biomeFadeOutGreenEnd;
    EditBox biomeFadeInBlueStart;
    EditBox biomeNormalBlueStart;
    EditBox biomeFadeOutBlueEnd;
    EditBox biomeFadeInMoveDirectionStartPosX;
    EditBox biomeNormalMoveDirectionStartPosX;
    EditBox biomeFadeOutMoveDirectionEndPosX;
    EditBox biomeFadeInMoveDirectionStartPosY;
    EditBox biomeNormalMoveDirectionStartPosY;
    EditBox biomeFadeOutMoveDirectionEndPosY;
    /**
     * Float box like biomeCooldown, limited to 10 characters.
     */
    EditBox biomeSize;

    /**
     * Dimension-page counterpart of biomeToggle; each dimension field below mirrors the biome
     * field with the same suffix and is shown only while page is 1.
     */
    ModButton dimensionToggle = new ModButton();

    EditBox dimensionCooldown;

    EditBox dimensionPosX;
    EditBox dimensionPosY;

    ModButton dimensionTextAlign = new ModButton();

    /**
     * Dimension duration boxes follow the same type and page visibility rule as the biome ones,
     * with page 1 in place of page 0.
     */
    EditBox dimensionNormalDuration;

    EditBox dimensionFadeInDuration;

    EditBox dimensionFadeOutDuration;

    EditBox dimensionOpacity;

    ModButton dimensionRenderShadow = new ModButton();
    /**
     * Free text like biomeBlacklist, copied into ModSetup.dimension.blacklist whenever it differs.
     */
    EditBox dimensionBlacklist;

    EditBox dimensionFadeInRedStart;
    EditBox dimensionNormalRedStart;
    EditBox dimensionFadeOutRedEnd;
    EditBox dimensionFadeInGreenStart;
    EditBox dimensionNormalGreenStart;
    EditBox dimensionFadeOutGreenEnd;
    EditBox dimensionFadeInBlueStart;
    EditBox dimensionNormalBlueStart;
    EditBox dimensionFadeOutBlueEnd;
    EditBox dimensionFadeInMoveDirectionStartPosX;
    EditBox dimensionNormalMoveDirectionStartPosX;
    EditBox dimensionFadeOutMoveDirectionEndPosX;
    EditBox dimensionFadeInMoveDirectionStartPosY;
    EditBox dimensionNormalMoveDirectionStartPosY;
    EditBox dimensionFadeOutMoveDirectionEndPosY;
    EditBox dimensionSize;
    EditBox dimensions;

    /**
     * Full-screen rectangle from 0,0 to the screen size, built in init and drawn first in every
     * frame so it sits behind all other buttons, labels and boxes.
     */
    ModButton bg = new ModButton();

    /**
     * Page switch at the top centre; selectPage recomputes its text, colour, x and width so it
     * stays centred on its new label.
     */
    ModButton selectBiomeOrDimension = new ModButton();

    /**
     * After init, or after any of their handlers, exactly one of these three is selected when type
     * is 0, 1 or 2; extractRenderState tests them in the order fadeIn, normal, fadeOut.
     */
    ModButton fadeIn = new ModButton();
    ModButton normal = new ModButton();
    ModButton fadeOut = new ModButton();

    /**
     * Per instance and false at construction; set when a setting button is clicked or a synced
     * value differs from ModSetup, and read by onClose to decide whether to rewrite the config.
     * The page and type buttons never set it, since they change only what is shown.
     */
    private boolean fileChanged = false;

    /**
     * Writes the static page and type before init runs, so init derives every visibility flag from
     * the values passed here.
     */
    public SettingsScreen(int page, int type) {
        super(Component.translatable(screenText));
        // Assigned through the class name because the parameters shadow the static fields.
        SettingsScreen.page = page;
        SettingsScreen.type = type;
    }

    @Override
    protected void init() {
        super.init();
        // Every row is an offset from startY, which is 0, so the layout is pinned to the top of
        // the screen and is not centred vertically.
        int startY = 0;
        int screenHeight = this.height;
        int screenWidth = this.width;

        // Spans x 0 to screenWidth and y startY to screenHeight, the whole screen at the time of
        // init.
        bg.data("", ARGB.color(1f, -1), 0, startY, screenWidth, screenHeight, 3, ARGB.color(0,198,198,198), false, false, data -> {});
        bg.opacity = 10;

        // Centred on width / 2: x is half the label width plus 10 left of centre, and the width is
        // the label width plus 20. With a 30 px label on a 400 px screen, x is 200 - 15 - 10 = 175
        // and the button spans 175 to 225.
        selectBiomeOrDimension.data(this.page == 0 ? "Biome" : "Dimension", this.page == 0 ? ARGB.color(255,50,250,50) : ARGB.color(255,200,150,255), this.width / 2 - font.width(this.page == 0 ? "Biome" : "Dimension") / 2 - 10, startY + 5, font.width(this.page == 0 ? "Biome" : "Dimension") + 20, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.selectPage());

        // First row at y 27, with its Toggle label drawn at y 31. Widgets start at width / 2 + 10
        // and labels end at width / 2 - 10, which leaves a 20 px gap between the two columns.
        biomeToggle.data(ModSetup.biome.toggle ? "On" : "Off", ARGB.color(1f, -1), screenWidth / 2 + 10, startY + 27, 30, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.toggleBiome());

        // posy is a fixed offset below y 30, and yplus grows by each widget's height, 12 for a box
        // and 14 for a button, so rows stack without gaps. With startY 0 the rows fall at cooldown
        // 41, pos X 53, pos Y 65, text-align 77, opacity 91, shadow 103, blacklist 117 and size
        // 129.
        int posy = 11;
        int yplus = 0;

        // After the label come max length, bordered, active, centered, editable and visible. Each
        // box starts inactive and is activated by mouseClicked when hovered, and the biome set is
        // visible only while page is 0.
        biomeCooldown = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy + yplus, 40, 12, Component.translatable("cooldown"), 7, true, false, false, true, this.page == 0, "" + ModSetup.biome.cooldown);
        yplus += 12;
        biomePosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy + yplus, 40, 12, Component.translatable("posx"), 10, true, false, false, true, this.page == 0, "" + ModSetup.biome.posX);
        yplus += 12;
        biomePosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy + yplus, 40, 12, Component.translatable("posy"), 10, true, false, false, true, this.page == 0, "" + ModSetup.biome.posY);
        yplus += 12;
        // biomeTextAlign is a button, so the next row advances by 14 rather than 12.
        biomeTextAlign.data(ModSetup.biome.textAlign, ARGB.color(1f, -1), screenWidth / 2 + 10, startY + 30 + posy + yplus, 80, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.biomeTextAlign());
        yplus += 14;
        biomeOpacity = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy + yplus, 40, 12, Component.translatable("opacity"), 3, true, false, false, true, this.page == 0, "" + ModSetup.biome.opacity);
        yplus += 12;
        biomeRenderShadow.data(ModSetup.biome.renderShadow ? "Yes" : "No", ARGB.color(1f, -1), screenWidth / 2 + 10, startY + 30 + posy + yplus, 30, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.renderBiomeShadow());
        yplus += 14;
        // 160 px wide, unlike the 40 px numeric boxes, and filled with the stored blacklist string
        // exactly as it is.
        biomeBlacklist = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy + yplus, 160, 12, Component.translatable("blacklist"), 10000, true, false, false, true, this.page == 0, "" + ModSetup.biome.blacklist);
        yplus += 12;
        biomeSize = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy + yplus, 40, 12, Component.translatable("size"), 10, true, false, false, true, this.page == 0, "" + ModSetup.biome.size);

        // The type buttons sit around the centred Normal button with 14 px gaps. Fade-In's right
        // edge is at width / 2 - 14 - normalWidth / 2. Normal's right edge is at width / 2 +
        // normalWidth / 2 + 6, and Fade-Out starts 14 px after it at width / 2 + 20 + normalWidth
        // / 2.
        fadeIn.data("Fade-In", ARGB.color(1f, -1), this.width / 2 - 20 - font.width("Normal") / 2 - font.width("Fade-In"), startY + 142, font.width("Fade-In") + 6, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.fadeIn());
        // These selected flags must be set before the type boxes below are built, because the
        // visible argument of each type box reads them.
        fadeIn.selected = type == 0;

        normal.data("Normal", ARGB.color(1f, -1), this.width / 2 - font.width("Normal") / 2, startY + 142, font.width("Normal") + 6, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.normal());
        normal.selected = type == 1;

        fadeOut.data("Fade-Out", ARGB.color(1f, -1), this.width / 2 + 20 + font.width("Normal") / 2, startY + 142, font.width("Fade-Out") + 6, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.fadeOut());
        fadeOut.selected = type == 2;

        // Type rows start at 142 + 15 = 157 and step by 12, so each set covers rows 157 to 217;
        // extractRenderState draws their labels from y 159.
        posy = 15;
        yplus = 0;

        // Visible only when Fade-In is the selected type and the biome page is shown; every type
        // box repeats this pattern with its own type button and page number.
        biomeFadeInDuration = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeinduration"), 10, true, false, false, true, fadeIn.selected && this.page == 0, "" + ModSetup.biome.fadeInDuration);
        yplus += 12;
        biomeFadeInRedStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeinredcolor"), 3, true, false, false, true, fadeIn.selected && this.page == 0, "" + ModSetup.biome.fadeInRedStart);
        yplus += 12;
        biomeFadeInGreenStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeingreencolor"), 3, true, false, false, true, fadeIn.selected && this.page == 0, "" + ModSetup.biome.fadeInGreenStart);
        yplus += 12;
        biomeFadeInBlueStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeinbluecolor"), 3, true, false, false, true, fadeIn.selected && this.page == 0, "" + ModSetup.biome.fadeInBlueStart);
        yplus += 12;
        biomeFadeInMoveDirectionStartPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeinmovedirectionposx"), 10, true, false, false, true, fadeIn.selected && this.page == 0, "" + ModSetup.biome.fadeInMoveDirectionStartPosX);
        yplus += 12;
        biomeFadeInMoveDirectionStartPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeinmovedirectionposy"), 10, true, false, false, true, fadeIn.selected && this.page == 0, "" + ModSetup.biome.fadeInMoveDirectionStartPosY);

        // Reset so that the Normal set reuses the six rows of the Fade-In set.
        posy = 15;
        yplus = 0;

        biomeNormalDuration = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomenormalduration"), 10, true, false, false, true, normal.selected && this.page == 0, "" + ModSetup.biome.normalDuration);
        yplus += 12;
        biomeNormalRedStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomenormalredcolor"), 3, true, false, false, true, normal.selected && this.page == 0, "" + ModSetup.biome.normalRedStart);
        yplus += 12;
        biomeNormalGreenStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomenormalgreencolor"), 3, true, false, false, true, normal.selected && this.page == 0, "" + ModSetup.biome.normalGreenStart);
        yplus += 12;
        biomeNormalBlueStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomenormalbluecolor"), 3, true, false, false, true, normal.selected && this.page == 0, "" + ModSetup.biome.normalBlueStart);
        yplus += 12;
        biomeNormalMoveDirectionStartPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomenormalmovedirectionposx"), 10, true, false, false, true, normal.selected && this.page == 0, "" + ModSetup.biome.normalMoveDirectionStartPosX);
        yplus += 12;
        biomeNormalMoveDirectionStartPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomenormalmovedirectionposy"), 10, true, false, false, true, normal.selected && this.page == 0, "" + ModSetup.biome.normalMoveDirectionStartPosY);

        // Reset again, and the Fade-Out set takes the same six rows.
        posy = 15;
        yplus = 0;

        biomeFadeOutDuration = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeoutduration"), 10, true, false, false, true, fadeOut.selected && this.page == 0, "" + ModSetup.biome.fadeOutDuration);
        yplus += 12;
        biomeFadeOutRedEnd = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeoutredcolor"), 3, true, false, false, true, fadeOut.selected && this.page == 0, "" + ModSetup.biome.fadeOutRedEnd);
        yplus += 12;
        biomeFadeOutGreenEnd = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeoutgreencolor"), 3, true, false, false, true, fadeOut.selected && this.page == 0, "" + ModSetup.biome.fadeOutGreenEnd);
        yplus += 12;
        biomeFadeOutBlueEnd = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeoutbluecolor"), 3, true, false, false, true, fadeOut.selected && this.page == 0, "" + ModSetup.biome.fadeOutBlueEnd);
        yplus += 12;
        biomeFadeOutMoveDirectionEndPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeoutmovedirectionposx"), 10, true, false, false, true, fadeOut.selected && this.page == 0, "" + ModSetup.biome.fadeOutMoveDirectionEndPosX);
        yplus += 12;
        biomeFadeOutMoveDirectionEndPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy + yplus, 40, 12, Component.translatable("biomefadeoutmovedirectionposy"), 10, true, false, false, true, fadeOut.selected && this.page == 0, "" + ModSetup.biome.fadeOutMoveDirectionEndPosY);

        // Inverse of the stored setting, the same rule that toggleBiome and renderBiomeShadow keep
        // after each click.
        biomeToggle.selected = !ModSetup.biome.toggle;
        biomeRenderShadow.selected = !ModSetup.biome.renderShadow;
        // The page switch is visible on both pages; the three biome setting buttons are visible
        // only on page 0.
        selectBiomeOrDimension.visible = true;
        biomeToggle.visible = this.page == 0;
        biomeTextAlign.visible = this.page == 0;
        biomeRenderShadow.visible = this.page == 0;

        // The dimension set repeats the biome layout at the same coordinates with page == 1 as its
        // visibility, so the two pages overlap exactly and only visibility keeps them apart.
        dimensionToggle.data(ModSetup.dimension.toggle ? "On" : "Off", ARGB.color(1f, -1), screenWidth / 2 + 10, startY + 27, 30, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.toggleDimension());

        // posy1 and yplus1 play the roles of posy and yplus, which gives the dimension rows the
        // same y values, 41 to 129.
        int posy1 = 11;
        int yplus1 = 0;

        dimensionCooldown = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 40, 12, Component.translatable("cooldown"), 7, true, false, false, true, this.page == 1, "" + ModSetup.dimension.cooldown);
        yplus1 += 12;
        dimensionPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 40, 12, Component.translatable("posx"), 10, true, false, false, true, this.page == 1, "" + ModSetup.dimension.posX);
        yplus1 += 12;
        dimensionPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 40, 12, Component.translatable("posy"), 10, true, false, false, true, this.page == 1, "" + ModSetup.dimension.posY);
        yplus1 += 12;
        dimensionTextAlign.data(ModSetup.dimension.textAlign, ARGB.color(1f, -1), screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 80, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.dimensionTextAlign());
        yplus1 += 14;
        dimensionOpacity = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 40, 12, Component.translatable("opacity"), 3, true, false, false, true, this.page == 1, "" + ModSetup.dimension.opacity);
        yplus1 += 12;
        dimensionRenderShadow.data(ModSetup.dimension.renderShadow ? "Yes" : "No", ARGB.color(1f, -1), screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 30, 14, 1, ARGB.color(127,0,0,0), false, true, data -> this.renderDimensionShadow());
        yplus1 += 14;
        dimensionBlacklist = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 160, 12, Component.translatable("blacklist"), 10000, true, false, false, true, this.page == 1, "" + ModSetup.dimension.blacklist);
        yplus1 += 12;
        dimensionSize = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 30 + posy1 + yplus1, 40, 12, Component.translatable("size"), 10, true, false, false, true, this.page == 1, "" + ModSetup.dimension.size);

        // Dimension type rows use 157 to 217, the same rows as the biome type boxes.
        posy1 = 15;
        yplus1 = 0;

        dimensionFadeInDuration = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeinduration"), 10, true, false, false, true, fadeIn.selected && this.page == 1, "" + ModSetup.dimension.fadeInDuration);
        yplus1 += 12;
        dimensionFadeInRedStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeinredcolor"), 3, true, false, false, true, fadeIn.selected && this.page == 1, "" + ModSetup.dimension.fadeInRedStart);
        yplus1 += 12;
        dimensionFadeInGreenStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeingreencolor"), 3, true, false, false, true, fadeIn.selected && this.page == 1, "" + ModSetup.dimension.fadeInGreenStart);
        yplus1 += 12;
        dimensionFadeInBlueStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeinbluecolor"), 3, true, false, false, true, fadeIn.selected && this.page == 1, "" + ModSetup.dimension.fadeInBlueStart);
        yplus1 += 12;
        dimensionFadeInMoveDirectionStartPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeinmovedirectionposx"), 10, true, false, false, true, fadeIn.selected && this.page == 1, "" + ModSetup.dimension.fadeInMoveDirectionStartPosX);
        yplus1 += 12;
        dimensionFadeInMoveDirectionStartPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeinmovedirectionposy"), 10, true, false, false, true, fadeIn.selected && this.page == 1, "" + ModSetup.dimension.fadeInMoveDirectionStartPosY);

        posy1 = 15;
        yplus1 = 0;

        dimensionNormalDuration = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionnormalduration"), 10, true, false, false, true, normal.selected && this.page == 1, "" + ModSetup.dimension.normalDuration);
        yplus1 += 12;
        dimensionNormalRedStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionnormalredcolor"), 3, true, false, false, true, normal.selected && this.page == 1, "" + ModSetup.dimension.normalRedStart);
        yplus1 += 12;
        dimensionNormalGreenStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionnormalgreencolor"), 3, true, false, false, true, normal.selected && this.page == 1, "" + ModSetup.dimension.normalGreenStart);
        yplus1 += 12;
        dimensionNormalBlueStart = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionnormalbluecolor"), 3, true, false, false, true, normal.selected && this.page == 1, "" + ModSetup.dimension.normalBlueStart);
        yplus1 += 12;
        dimensionNormalMoveDirectionStartPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionnormalmovedirectionposx"), 10, true, false, false, true, normal.selected && this.page == 1, "" + ModSetup.dimension.normalMoveDirectionStartPosX);
        yplus1 += 12;
        dimensionNormalMoveDirectionStartPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionnormalmovedirectionposy"), 10, true, false, false, true, normal.selected && this.page == 1, "" + ModSetup.dimension.normalMoveDirectionStartPosY);

        posy1 = 15;
        yplus1 = 0;

        dimensionFadeOutDuration = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeoutduration"), 10, true, false, false, true, fadeOut.selected && this.page == 1, "" + ModSetup.dimension.fadeOutDuration);
        yplus1 += 12;
        dimensionFadeOutRedEnd = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeoutredcolor"), 3, true, false, false, true, fadeOut.selected && this.page == 1, "" + ModSetup.dimension.fadeOutRedEnd);
        yplus1 += 12;
        dimensionFadeOutGreenEnd = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeoutgreencolor"), 3, true, false, false, true, fadeOut.selected && this.page == 1, "" + ModSetup.dimension.fadeOutGreenEnd);
        yplus1 += 12;
        dimensionFadeOutBlueEnd = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeoutbluecolor"), 3, true, false, false, true, fadeOut.selected && this.page == 1, "" + ModSetup.dimension.fadeOutBlueEnd);
        yplus1 += 12;
        dimensionFadeOutMoveDirectionEndPosX = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeoutmovedirectionposx"), 10, true, false, false, true, fadeOut.selected && this.page == 1, "" + ModSetup.dimension.fadeOutMoveDirectionEndPosX);
        yplus1 += 12;
        dimensionFadeOutMoveDirectionEndPosY = this.editBox(this.minecraft.font, screenWidth / 2 + 10, startY + 142 + posy1 + yplus1, 40, 12, Component.translatable("dimensionfadeoutmovedirectionposy"), 10, true, false, false, true, fadeOut.selected && this.page == 1, "" + ModSetup.dimension.fadeOutMoveDirectionEndPosY);

        // Same inverse rule as for the biome buttons.
        dimensionToggle.selected = !ModSetup.dimension.toggle;
        dimensionRenderShadow.selected = !ModSetup.dimension.renderShadow;
        dimensionToggle.visible = this.page == 1;
        dimensionTextAlign.visible = this.page == 1;
        dimensionRenderShadow.visible = this.page == 1;
    }

    /**
     * Flips the stored switch first, then derives the text and the inverted selected flag from the
     * new value. ModSetup.dimension changes at once, and the file is rewritten later, by onClose.
     */
    private void toggleDimension() {
        ModSetup.dimension.toggle = !ModSetup.dimension.toggle;
        dimensionToggle.text = ModSetup.dimension.toggle ? "On" : "Off";
        dimensionToggle.selected = !ModSetup.dimension.toggle;
    }

    /**
     * Picks the next value from the button text, not from ModSetup: centered becomes right, left
     * becomes centered, and any other text, right included, becomes left. An unexpected stored
     * alignment therefore turns into left on the first click.
     */
    private void dimensionTextAlign() {
        if("centered".equals(dimensionTextAlign.text)) ModSetup.dimension.textAlign = "right";
        else if("left".equals(dimensionTextAlign.text)) ModSetup.dimension.textAlign = "centered";
        else ModSetup.dimension.textAlign = "left";
        // Written back from the stored value so that the next click reads the new alignment.
        dimensionTextAlign.text = ModSetup.dimension.textAlign;
    }

    /**
     * Biome counterpart of dimensionTextAlign, with the same cycle left, centered, right, left,
     * read from biomeTextAlign's text.
     */
    private void biomeTextAlign() {
        if("centered".equals(biomeTextAlign.text)) ModSetup.biome.textAlign = "right";
        else if("left".equals(biomeTextAlign.text)) ModSetup.biome.textAlign = "centered";
        else ModSetup.biome.textAlign = "left";
        biomeTextAlign.text = ModSetup.biome.textAlign;
    }

    /**
     * Flips ModSetup.dimension.renderShadow and keeps the Yes/No text and the inverted selected
     * flag in step with the new value.
     */
    private void renderDimensionShadow() {
        ModSetup.dimension.renderShadow = !ModSetup.dimension.renderShadow;
        dimensionRenderShadow.text = ModSetup.dimension.renderShadow ? "Yes" : "No";
        dimensionRenderShadow.selected = !ModSetup.dimension.renderShadow;
    }

    /**
     * Biome counterpart of renderDimensionShadow, with the same Yes/No text and inverted selected
     * rule.
     */
    private void renderBiomeShadow() {
        ModSetup.biome.renderShadow = !ModSetup.biome.renderShadow;
        biomeRenderShadow.text = ModSetup.biome.renderShadow ? "Yes" : "No";
        biomeRenderShadow.selected = !ModSetup.biome.renderShadow;
    }

    /**
     * Builds one box from the given position, size, label, length limit and flags, registers it
     * with addRenderableWidget so the default screen code draws it and passes input to it, then
     * fills in its text and visibility.
     */
    private EditBox editBox(Font font, int x, int y, int sizex, int sizey, Component message, int maxLength, boolean bordered, boolean active, boolean centered, boolean editable, boolean visible, String value) {
        EditBox e = new EditBox(this.minecraft.font, x, y, sizex, sizey, message);
        // The limit is set before setValue, so the starting text taken from ModSetup is held to
        // the same length as typed text.
        e.setMaxLength(maxLength);
        e.setBordered(bordered);
        e.active = active;
        e.setCentered(centered);
        e.setEditable(editable);
        this.addRenderableWidget(e);
        e.setValue(value);
        e.setVisible(visible);

        return e;
    }

    /**
     * isCreatable also passes text that createInteger cannot read, such as "1.5" or "9999999999",
     * so the integer boxes take their text only when createInteger reads it as well.
     */
    private static boolean isCreatableInteger(String value) {
        // Null or empty text fails isCreatable before createInteger is tried. Text with a leading
        // zero is read as octal and text starting with 0x as hexadecimal, so "010" is stored as 8
        // and "0x10" as 16.
        try {
            return NumberUtils.isCreatable(value) && NumberUtils.createInteger(value) != null;
        } catch(NumberFormatException e) {
            return false;
        }
    }

    /**
     * Switches the lower section to Fade-In: records type 0, selects only the Fade-In button and,
     * of the 36 type boxes, shows the six fade-in boxes of the current page and hides the other
     * 30. selectPage also calls it to re-apply the visibility after a page change.
     */
    private void fadeIn() {
        type = 0;

        fadeIn.selected = true;
        normal.selected = false;
        fadeOut.selected = false;

        // Uses page == 0 rather than true, so the biome set stays hidden when this runs while the
        // dimension page is shown.
        biomeFadeInDuration.visible = this.page == 0;
        biomeFadeInRedStart.visible = this.page == 0;
        biomeFadeInGreenStart.visible = this.page == 0;
        biomeFadeInBlueStart.visible = this.page == 0;
        biomeFadeInMoveDirectionStartPosX.visible = this.page == 0;
        biomeFadeInMoveDirectionStartPosY.visible = this.page == 0;

        biomeNormalDuration.visible = false;
        biomeNormalRedStart.visible = false;
        biomeNormalGreenStart.visible = false;
        biomeNormalBlueStart.visible = false;
        biomeNormalMoveDirectionStartPosX.visible = false;
        biomeNormalMoveDirectionStartPosY.visible = false;

        biomeFadeOutDuration.visible = false;
        biomeFadeOutRedEnd.visible = false;
        biomeFadeOutGreenEnd.visible = false;
        biomeFadeOutBlueEnd.visible = false;
        biomeFadeOutMoveDirectionEndPosX.visible = false;
        biomeFadeOutMoveDirectionEndPosY.visible = false;

        dimensionFadeInDuration.visible = this.page == 1;
        dimensionFadeInRedStart.visible = this.page == 1;
        dimensionFadeInGreenStart.visible = this.page == 1;
        dimensionFadeInBlueStart.visible = this.page == 1;
        dimensionFadeInMoveDirectionStartPosX.visible = this.page == 1;
        dimensionFadeInMoveDirectionStartPosY.visible = this.page == 1;

        dimensionNormalDuration.visible = false;
        dimensionNormalRedStart.visible = false;
        dimensionNormalGreenStart.visible = false;
        dimensionNormalBlueStart.visible = false;
        dimensionNormalMoveDirectionStartPosX.visible = false;
        dimensionNormalMoveDirectionStartPosY.visible = false;

        dimensionFadeOutDuration.visible = false;
        dimensionFadeOutRedEnd.visible = false;
        dimensionFadeOutGreenEnd.visible = false;
        dimensionFadeOutBlueEnd.visible = false;
        dimensionFadeOutMoveDirectionEndPosX.visible = false;
        dimensionFadeOutMoveDirectionEndPosY.visible = false;
    }
    /**
     * Same pattern as fadeIn for type 1: only the six Normal boxes of the current page remain
     * visible.
     */
    private void normal() {
        type = 1;

        fadeIn.selected = false;
        normal.selected = true;
        fadeOut.selected = false;

        biomeFadeInDuration.visible = false;
        biomeFadeInRedStart.visible = false;
        biomeFadeInGreenStart.visible = false;
        biomeFadeInBlueStart.visible = false;
        biomeFadeInMoveDirectionStartPosX.visible = false;
        biomeFadeInMoveDirectionStartPosY.visible = false;

        biomeNormalDuration.visible = this.page == 0;
        biomeNormalRedStart.visible = this.page == 0;
        biomeNormalGreenStart.visible = this.page == 0;
        biomeNormalBlueStart.visible = this.page == 0;
        biomeNormalMoveDirectionStartPosX.visible = this.page == 0;
        biomeNormalMoveDirectionStartPosY.visible = this.page == 0;

        biomeFadeOutDuration.visible = false;
        biomeFadeOutRedEnd.visible = false;
        biomeFadeOutGreenEnd.visible = false;
        biomeFadeOutBlueEnd.visible = false;
        biomeFadeOutMoveDirectionEndPosX.visible = false;
        biomeFadeOutMoveDirectionEndPosY.visible = false;

        dimensionFadeInDuration.visible = false;
        dimensionFadeInRedStart.visible = false;
        dimensionFadeInGreenStart.visible = false;
        dimensionFadeInBlueStart.visible = false;
        dimensionFadeInMoveDirectionStartPosX.visible = false;
        dimensionFadeInMoveDirectionStartPosY.visible = false;

        dimensionNormalDuration.visible = this.page == 1;
        dimensionNormalRedStart.visible = this.page == 1;
        dimensionNormalGreenStart.visible = this.page == 1;
        dimensionNormalBlueStart.visible = this.page == 1;
        dimensionNormalMoveDirectionStartPosX.visible = this.page == 1;
        dimensionNormalMoveDirectionStartPosY.visible = this.page == 1;

        dimensionFadeOutDuration.visible = false;
        dimensionFadeOutRedEnd.visible = false;
        dimensionFadeOutGreenEnd.visible = false;
        dimensionFadeOutBlueEnd.visible = false;
        dimensionFadeOutMoveDirectionEndPosX.visible = false;
        dimensionFadeOutMoveDirectionEndPosY.visible = false;
    }
    /**
     * Same pattern as fadeIn for type 2: only the six Fade-Out boxes of the current page remain
     * visible.
     */
    private void fadeOut() {
        type = 2;

        fadeIn.selected = false;
        normal.selected = false;
        fadeOut.selected = true;

        biomeFadeInDuration.visible = false;
        biomeFadeInRedStart.visible = false;
        biomeFadeInGreenStart.visible = false;
        biomeFadeInBlueStart.visible = false;
        biomeFadeInMoveDirectionStartPosX.visible = false;
        biomeFadeInMoveDirectionStartPosY.visible = false;

        biomeNormalDuration.visible = false;
        biomeNormalRedStart.visible = false;
        biomeNormalGreenStart.visible = false;
        biomeNormalBlueStart.visible = false;
        biomeNormalMoveDirectionStartPosX.visible = false;
        biomeNormalMoveDirectionStartPosY.visible = false;

        biomeFadeOutDuration.visible = this.page == 0;
        biomeFadeOutRedEnd.visible = this.page == 0;
        biomeFadeOutGreenEnd.visible = this.page == 0;
        biomeFadeOutBlueEnd.visible = this.page == 0;
        biomeFadeOutMoveDirectionEndPosX.visible = this.page == 0;
        biomeFadeOutMoveDirectionEndPosY.visible = this.page == 0;

        dimensionFadeInDuration.visible = false;
        dimensionFadeInRedStart.visible = false;
        dimensionFadeInGreenStart.visible = false;
        dimensionFadeInBlueStart.visible = false;
        dimensionFadeInMoveDirectionStartPosX.visible = false;
        dimensionFadeInMoveDirectionStartPosY.visible = false;

        dimensionNormalDuration.visible = false;
        dimensionNormalRedStart.visible = false;
        dimensionNormalGreenStart.visible = false;
        dimensionNormalBlueStart.visible = false;
        dimensionNormalMoveDirectionStartPosX.visible = false;
        dimensionNormalMoveDirectionStartPosY.visible = false;

        dimensionFadeOutDuration.visible = this.page == 1;
        dimensionFadeOutRedEnd.visible = this.page == 1;
        dimensionFadeOutGreenEnd.visible = this.page == 1;
        dimensionFadeOutBlueEnd.visible = this.page == 1;
        dimensionFadeOutMoveDirectionEndPosX.visible = this.page == 1;
        dimensionFadeOutMoveDirectionEndPosY.visible = this.page == 1;
    }

    /**
     * Flips between page 0 and page 1, restyles the page switch, and shows the top-section widgets
     * of the new page while hiding those of the other page.
     */
    private void selectPage() {
        this.page = this.page == 0 ? 1 : 0;
        selectBiomeOrDimension.textColor = this.page == 0 ? ARGB.color(255,50,250,50) : ARGB.color(255,200,150,255);
        selectBiomeOrDimension.text = this.page == 0 ? "Biome" : "Dimension";
        // Recomputed from the new label with the formula init uses, so the button stays centred; a
        // label 45 px wide gives x = width / 2 - 22 - 10 = width / 2 - 32 and a width of 65.
        selectBiomeOrDimension.x = this.width / 2 - font.width(this.page == 0 ? "Biome" : "Dimension") / 2 - 10;
        selectBiomeOrDimension.width = font.width(this.page == 0 ? "Biome" : "Dimension") + 20;

        // biome stuff
        biomeToggle.visible = this.page == 0;
        // Every top-section biome widget follows page == 0, so all of them switch together.
        biomeCooldown.visible = this.page == 0;
        biomePosX.visible = this.page == 0;
        biomePosY.visible = this.page == 0;
        biomeTextAlign.visible = this.page == 0;
        biomeOpacity.visible = this.page == 0;
        biomeRenderShadow.visible = this.page == 0;
        biomeBlacklist.visible = this.page == 0;
        biomeSize.visible = this.page == 0;
        biomeBlacklist.visible = this.page == 0;

        // dimension stuff
        dimensionToggle.visible = this.page == 1;
        // The dimension widgets take the opposite condition, page == 1, so exactly one page's top
        // section is visible after the flip.
        dimensionCooldown.visible = this.page == 1;
        dimensionPosX.visible = this.page == 1;
        dimensionPosY.visible = this.page == 1;
        dimensionTextAlign.visible = this.page == 1;
        dimensionOpacity.visible = this.page == 1;
        dimensionRenderShadow.visible = this.page == 1;
        dimensionBlacklist.visible = this.page == 1;
        dimensionSize.visible = this.page == 1;
        dimensionBlacklist.visible = this.page == 1;

        // Re-runs the handler for the current type so the lower section follows the new page;
        // without it the previous page's type boxes would stay visible and the new page's would
        // stay hidden. For a type outside 0..2 none of the three runs.
        if(this.type == 0) {
            fadeIn();
        } else if(this.type == 1) {
            normal();
        } else if(this.type == 2) {
            fadeOut();
        }
    }

    /**
     * Flips ModSetup.biome.toggle, then derives the On/Off text and the inverted selected flag
     * from the new value.
     */
    private void toggleBiome() {
        ModSetup.biome.toggle = !ModSetup.biome.toggle;
        biomeToggle.text = ModSetup.biome.toggle ? "On" : "Off";
        biomeToggle.selected = !ModSetup.biome.toggle;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
        double mouseX = e.x();
        double mouseY = e.y();
        int mouseButton = e.button();

        // A hit on a button that writes ModSetup sets fileChanged, so onClose will rewrite the
        // config.
        if(biomeToggle.clicked(mouseX, mouseY, mouseButton)) fileChanged = true;

        // The page and type buttons are tested as well, but their result is ignored because they
        // change only what is shown.
        selectBiomeOrDimension.clicked(mouseX, mouseY, mouseButton);

        fadeIn.clicked(mouseX, mouseY, mouseButton);
        normal.clicked(mouseX, mouseY, mouseButton);
        fadeOut.clicked(mouseX, mouseY, mouseButton);
        if(biomeRenderShadow.clicked(mouseX, mouseY, mouseButton)) fileChanged = true;

        if(biomeTextAlign.clicked(mouseX, mouseY, mouseButton)) fileChanged = true;

        if(dimensionToggle.clicked(mouseX, mouseY, mouseButton)) fileChanged = true;

        if(dimensionRenderShadow.clicked(mouseX, mouseY, mouseButton)) fileChanged = true;

        if(dimensionTextAlign.clicked(mouseX, mouseY, mouseButton)) fileChanged = true;

        // Focus follows the pointer: the box under the cursor becomes active and focused, and
        // every other box inactive and unfocused, so a click anywhere else drops focus from all of
        // them. The boxes are found by type among the renderables obtained through IScreen, and
        // this runs before the default handling sees the click.
        for(Renderable renderable : ((IScreen) this).renderables()) {
            if(renderable instanceof EditBox editBox) {
                if(editBox.isHovered()) {
                    editBox.active = true;
                    editBox.setFocused(true);
                } else {
                    editBox.active = false;
                    editBox.setFocused(false);
                }
            }

        }

        // Whatever the default handling returns is returned unchanged; the checks above never stop
        // it from running.
        return super.mouseClicked(e, doubleClick);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        int screenWidth = this.width;

        if(this.page == 0) { // Biome stuff
            // Every frame, the boxes of the shown page are copied into ModSetup.biome. A box
            // counts only when NumberUtils.isCreatable accepts its text, and an integer box only
            // when createInteger reads it too, so an empty, half-typed or decimal integer box leaves
            // the stored value as it was. createFloat also takes forms such as "1e2", which is
            // stored as 100.0.
            if(biomeCooldown != null && NumberUtils.isCreatable(biomeCooldown.getValue())) {
                // Written, and fileChanged set, only when the parsed value differs from the stored
                // one, so an unchanged box leaves the flag alone.
                float i = NumberUtils.createFloat(biomeCooldown.getValue());
                if(i != ModSetup.biome.cooldown) {
                    ModSetup.biome.cooldown = i;
                    fileChanged = true;
                }
            }

            // Integer boxes go through isCreatableInteger, so "1.5" typed here leaves posX as it
            // was, while "1.5" in the cooldown box above is stored as a float.
            if(biomePosX != null && isCreatableInteger(biomePosX.getValue())) {
                int i = NumberUtils.createInteger(biomePosX.getValue());
                if(i != ModSetup.biome.posX) {
                    ModSetup.biome.posX = i;
                    fileChanged = true;
                }
            }
            if(biomePosY != null && isCreatableInteger(biomePosY.getValue())) {
                int i = NumberUtils.createInteger(biomePosY.getValue());
                if(i != ModSetup.biome.posY) {
                    ModSetup.biome.posY = i;
                    fileChanged = true;
                }
            }
            // Any integer that fits the 3-character limit, from -99 to 999, is stored as typed.
            if(biomeOpacity != null && isCreatableInteger(biomeOpacity.getValue())) {
                int i = NumberUtils.createInteger(biomeOpacity.getValue());
                if(i != ModSetup.biome.opacity) {
                    ModSetup.biome.opacity = i;
                    fileChanged = true;
                }
            }
            // Compared as a string, so any edit, clearing the box included, is stored and sets
            // fileChanged.
            if(biomeBlacklist != null && biomeBlacklist.getValue() != null &&
                    biomeBlacklist.getValue().equals(ModSetup.biome.blacklist) == false) {
                ModSetup.biome.blacklist = biomeBlacklist.getValue();
                fileChanged = true;
            }
            // Size is parsed as a float, like cooldown.
            if(biomeSize != null && NumberUtils.isCreatable(biomeSize.getValue())) {
                float i = NumberUtils.createFloat(biomeSize.getValue());
                if(i != ModSetup.biome.size) {
                    ModSetup.biome.size = i;
                    fileChanged = true;
                }
            }
        } else if(this.page == 1) { // Dimension stuff
            // Dimension page: the same checks against ModSetup.dimension. Boxes of the hidden page
            // are not read, so text typed there is copied only once that page is shown again.
            if(dimensionCooldown != null && NumberUtils.isCreatable(dimensionCooldown.getValue())) {
                float i = NumberUtils.createFloat(dimensionCooldown.getValue());
                if(i != ModSetup.dimension.cooldown) {
                    ModSetup.dimension.cooldown = i;
                    fileChanged = true;
                }
            }

            if(dimensionPosX != null && isCreatableInteger(dimensionPosX.getValue())) {
                int i = NumberUtils.createInteger(dimensionPosX.getValue());
                if(i != ModSetup.dimension.posX) {
                    ModSetup.dimension.posX = i;
                    fileChanged = true;
                }
            }
            if(dimensionPosY != null && isCreatableInteger(dimensionPosY.getValue())) {
                int i = NumberUtils.createInteger(dimensionPosY.getValue());
                if(i != ModSetup.dimension.posY) {
                    ModSetup.dimension.posY = i;
                    fileChanged = true;
                }
            }
            if(dimensionOpacity != null && isCreatableInteger(dimensionOpacity.getValue())) {
                int i = NumberUtils.createInteger(dimensionOpacity.getValue());
                if(i != ModSetup.dimension.opacity) {
                    ModSetup.dimension.opacity = i;
                    fileChanged = true;
                }
            }
            if(dimensionBlacklist != null && dimensionBlacklist.getValue() != null &&
                    dimensionBlacklist.getValue().equals(ModSetup.dimension.blacklist) == false) {
                ModSetup.dimension.blacklist = dimensionBlacklist.getValue();
                fileChanged = true;
            }
            if(dimensionSize != null && NumberUtils.isCreatable(dimensionSize.getValue())) {
                float i = NumberUtils.createFloat(dimensionSize.getValue());
                if(i != ModSetup.dimension.size) {
                    ModSetup.dimension.size = i;
                    fileChanged = true;
                }
            }
        }

        // Drawn first so that the full-screen rectangle lies behind every later button, label and
        // box.
        bg.render(gui, mouseX, mouseY);

        selectBiomeOrDimension.render(gui, mouseX, mouseY);

        // Buttons of both pages are passed to render in every frame; their visible flags, set by
        // init and selectPage, are all that separates the two pages.
        biomeToggle.render(gui, mouseX, mouseY);

        fadeIn.render(gui, mouseX, mouseY);
        normal.render(gui, mouseX, mouseY);
        fadeOut.render(gui, mouseX, mouseY);

        biomeRenderShadow.render(gui, mouseX, mouseY);
        biomeTextAlign.render(gui, mouseX, mouseY);

        dimensionToggle.render(gui, mouseX, mouseY);

        dimensionRenderShadow.render(gui, mouseX, mouseY);
        dimensionTextAlign.render(gui, mouseX, mouseY);

        int startY = 0;

        // x is the right edge of the label column, and each label starts font.width(label) to its
        // left. On a 400 px screen a 20 px label spans 170 to 190, 20 px short of the widgets at
        // 210.
        int x = screenWidth / 2 - 10;
        // Label rows start at 31 and step by 12, plus 1 after Cooldown, Text-Align and Opacity,
        // giving 31, 43, 56, 68, 80, 93, 106, 118 and 130, each 1 to 4 px below the top of its
        // widget.
        int y = startY + 31;
        int yAdd = 12;
        int xplus;

        xplus = font.width("Toggle");
        gui.text(font, "Toggle", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd;

        xplus = font.width("Cooldown");
        gui.text(font, "Cooldown", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd + 1;

        xplus = font.width("Pos X");
        gui.text(font,"Pos X", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd;

        xplus = font.width("Pos Y");
        gui.text(font,"Pos Y", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd;

        xplus = font.width("Text-Align");
        gui.text(font,"Text-Align", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd + 1;

        // Only the selected type's labels are drawn and only its boxes are synced, so the two
        // hidden sets keep their stored values until their type is chosen.
        if(fadeIn.selected) {
            // Starts 2 px below the first type row at 157 and steps by 12, like the boxes.
            int yy = 159;

            xplus = font.width("Duration");
            gui.text(font,"Duration", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Red Start");
            gui.text(font,"Red Start", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Green Start");
            gui.text(font,"Green Start", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Blue End");
            gui.text(font,"Blue End", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Move Direction Start Pos X");
            gui.text(font,"Move Direction Start Pos X", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Move Direction Start Pos Y");
            gui.text(font,"Move Direction Start Pos Y", x - xplus, yy, ARGB.color(1f, -1));

            // The sync sits inside the type branch, so a box is copied only when both its type and
            // its page are shown.
            if(this.page == 0) {
                // Duration, colour and move boxes are all integer boxes that go through
                // isCreatableInteger.
                if(biomeFadeInDuration != null && isCreatableInteger(biomeFadeInDuration.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeInDuration.getValue());
                    if(i != ModSetup.biome.fadeInDuration) {
                        ModSetup.biome.fadeInDuration = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeInRedStart != null && isCreatableInteger(biomeFadeInRedStart.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeInRedStart.getValue());
                    if(i != ModSetup.biome.fadeInRedStart) {
                        ModSetup.biome.fadeInRedStart = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeInGreenStart != null && isCreatableInteger(biomeFadeInGreenStart.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeInGreenStart.getValue());
                    if(i != ModSetup.biome.fadeInGreenStart) {
                        ModSetup.biome.fadeInGreenStart = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeInBlueStart != null && isCreatableInteger(biomeFadeInBlueStart.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeInBlueStart.getValue());
                    if(i != ModSetup.biome.fadeInBlueStart) {
                        ModSetup.biome.fadeInBlueStart = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeInMoveDirectionStartPosX != null && isCreatableInteger(biomeFadeInMoveDirectionStartPosX.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeInMoveDirectionStartPosX.getValue());
                    if(i != ModSetup.biome.fadeInMoveDirectionStartPosX) {
                        ModSetup.biome.fadeInMoveDirectionStartPosX = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeInMoveDirectionStartPosY != null && isCreatableInteger(biomeFadeInMoveDirectionStartPosY.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeInMoveDirectionStartPosY.getValue());
                    if(i != ModSetup.biome.fadeInMoveDirectionStartPosY) {
                        ModSetup.biome.fadeInMoveDirectionStartPosY = i;
                        fileChanged = true;
                    }
                }
            } else if(this.page == 1) {
                // Dimension counterpart of the fade-in sync, writing into ModSetup.dimension.
                if(dimensionFadeInDuration != null && isCreatableInteger(dimensionFadeInDuration.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeInDuration.getValue());
                    if(i != ModSetup.dimension.fadeInDuration) {
                        ModSetup.dimension.fadeInDuration = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeInRedStart != null && isCreatableInteger(dimensionFadeInRedStart.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeInRedStart.getValue());
                    if(i != ModSetup.dimension.fadeInRedStart) {
                        ModSetup.dimension.fadeInRedStart = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeInGreenStart != null && isCreatableInteger(dimensionFadeInGreenStart.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeInGreenStart.getValue());
                    if(i != ModSetup.dimension.fadeInGreenStart) {
                        ModSetup.dimension.fadeInGreenStart = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeInBlueStart != null && isCreatableInteger(dimensionFadeInBlueStart.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeInBlueStart.getValue());
                    if(i != ModSetup.dimension.fadeInBlueStart) {
                        ModSetup.dimension.fadeInBlueStart = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeInMoveDirectionStartPosX != null && isCreatableInteger(dimensionFadeInMoveDirectionStartPosX.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeInMoveDirectionStartPosX.getValue());
                    if(i != ModSetup.dimension.fadeInMoveDirectionStartPosX) {
                        ModSetup.dimension.fadeInMoveDirectionStartPosX = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeInMoveDirectionStartPosY != null && isCreatableInteger(dimensionFadeInMoveDirectionStartPosY.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeInMoveDirectionStartPosY.getValue());
                    if(i != ModSetup.dimension.fadeInMoveDirectionStartPosY) {
                        ModSetup.dimension.fadeInMoveDirectionStartPosY = i;
                        fileChanged = true;
                    }
                }
            }
        }  else if(normal.selected) {
            // Normal uses the same label rows as Fade-In, while the boxes synced below are the
            // Normal set.
            int yy = 159;

            xplus = font.width("Duration");
            gui.text(font,"Duration", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Red Start");
            gui.text(font,"Red Start", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Green Start");
            gui.text(font,"Green Start", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Blue End");
            gui.text(font,"Blue End", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Move Direction Start Pos X");
            gui.text(font,"Move Direction Start Pos X", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Move Direction Start Pos Y");
            gui.text(font,"Move Direction Start Pos Y", x - xplus, yy, ARGB.color(1f, -1));

            if(this.page == 0) {
                if(biomeNormalDuration != null && isCreatableInteger(biomeNormalDuration.getValue())) {
                    int i = NumberUtils.createInteger(biomeNormalDuration.getValue());
                    if(i != ModSetup.biome.normalDuration) {
                        ModSetup.biome.normalDuration = i;
                        fileChanged = true;
                    }
                }
                if(biomeNormalRedStart != null && isCreatableInteger(biomeNormalRedStart.getValue())) {
                    int i = NumberUtils.createInteger(biomeNormalRedStart.getValue());
                    if(i != ModSetup.biome.normalRedStart) {
                        ModSetup.biome.normalRedStart = i;
                        fileChanged = true;
                    }
                }
                if(biomeNormalGreenStart != null && isCreatableInteger(biomeNormalGreenStart.getValue())) {
                    int i = NumberUtils.createInteger(biomeNormalGreenStart.getValue());
                    if(i != ModSetup.biome.normalGreenStart) {
                        ModSetup.biome.normalGreenStart = i;
                        fileChanged = true;
                    }
                }
                if(biomeNormalBlueStart != null && isCreatableInteger(biomeNormalBlueStart.getValue())) {
                    int i = NumberUtils.createInteger(biomeNormalBlueStart.getValue());
                    if(i != ModSetup.biome.normalBlueStart) {
                        ModSetup.biome.normalBlueStart = i;
                        fileChanged = true;
                    }
                }
                if(biomeNormalMoveDirectionStartPosX != null && isCreatableInteger(biomeNormalMoveDirectionStartPosX.getValue())) {
                    int i = NumberUtils.createInteger(biomeNormalMoveDirectionStartPosX.getValue());
                    if(i != ModSetup.biome.normalMoveDirectionStartPosX) {
                        ModSetup.biome.normalMoveDirectionStartPosX = i;
                        fileChanged = true;
                    }
                }
                if(biomeNormalMoveDirectionStartPosY != null && isCreatableInteger(biomeNormalMoveDirectionStartPosY.getValue())) {
                    int i = NumberUtils.createInteger(biomeNormalMoveDirectionStartPosY.getValue());
                    if(i != ModSetup.biome.normalMoveDirectionStartPosY) {
                        ModSetup.biome.normalMoveDirectionStartPosY = i;
                        fileChanged = true;
                    }
                }
            } else if(this.page == 1) {
                if(dimensionNormalDuration != null && isCreatableInteger(dimensionNormalDuration.getValue())) {
                    int i = NumberUtils.createInteger(dimensionNormalDuration.getValue());
                    if(i != ModSetup.dimension.normalDuration) {
                        ModSetup.dimension.normalDuration = i;
                        fileChanged = true;
                    }
                }
                if(dimensionNormalRedStart != null && isCreatableInteger(dimensionNormalRedStart.getValue())) {
                    int i = NumberUtils.createInteger(dimensionNormalRedStart.getValue());
                    if(i != ModSetup.dimension.normalRedStart) {
                        ModSetup.dimension.normalRedStart = i;
                        fileChanged = true;
                    }
                }
                if(dimensionNormalGreenStart != null && isCreatableInteger(dimensionNormalGreenStart.getValue())) {
                    int i = NumberUtils.createInteger(dimensionNormalGreenStart.getValue());
                    if(i != ModSetup.dimension.normalGreenStart) {
                        ModSetup.dimension.normalGreenStart = i;
                        fileChanged = true;
                    }
                }
                if(dimensionNormalBlueStart != null && isCreatableInteger(dimensionNormalBlueStart.getValue())) {
                    int i = NumberUtils.createInteger(dimensionNormalBlueStart.getValue());
                    if(i != ModSetup.dimension.normalBlueStart) {
                        ModSetup.dimension.normalBlueStart = i;
                        fileChanged = true;
                    }
                }
                if(dimensionNormalMoveDirectionStartPosX != null && isCreatableInteger(dimensionNormalMoveDirectionStartPosX.getValue())) {
                    int i = NumberUtils.createInteger(dimensionNormalMoveDirectionStartPosX.getValue());
                    if(i != ModSetup.dimension.normalMoveDirectionStartPosX) {
                        ModSetup.dimension.normalMoveDirectionStartPosX = i;
                        fileChanged = true;
                    }
                }
                if(dimensionNormalMoveDirectionStartPosY != null && isCreatableInteger(dimensionNormalMoveDirectionStartPosY.getValue())) {
                    int i = NumberUtils.createInteger(dimensionNormalMoveDirectionStartPosY.getValue());
                    if(i != ModSetup.dimension.normalMoveDirectionStartPosY) {
                        ModSetup.dimension.normalMoveDirectionStartPosY = i;
                        fileChanged = true;
                    }
                }
            }
        } else if(fadeOut.selected) {
            // Fade-Out draws End labels for its move rows and syncs the fade-out set, whose move
            // fields are end positions.
            int yy = 159;

            xplus = font.width("Duration");
            gui.text(font, "Duration", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Red Start");
            gui.text(font, "Red Start", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Green Start");
            gui.text(font, "Green Start", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Blue End");
            gui.text(font, "Blue End", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Move Direction End Pos X");
            gui.text(font, "Move Direction End Pos X", x - xplus, yy, ARGB.color(1f, -1));
            yy += yAdd;

            xplus = font.width("Move Direction End Pos Y");
            gui.text(font, "Move Direction End Pos Y", x - xplus, yy, ARGB.color(1f, -1));

            if(this.page == 0) {
                if(biomeFadeOutDuration != null && isCreatableInteger(biomeFadeOutDuration.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeOutDuration.getValue());
                    if(i != ModSetup.biome.fadeOutDuration) {
                        ModSetup.biome.fadeOutDuration = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeOutRedEnd != null && isCreatableInteger(biomeFadeOutRedEnd.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeOutRedEnd.getValue());
                    if(i != ModSetup.biome.fadeOutRedEnd) {
                        ModSetup.biome.fadeOutRedEnd = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeOutGreenEnd != null && isCreatableInteger(biomeFadeOutGreenEnd.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeOutGreenEnd.getValue());
                    if(i != ModSetup.biome.fadeOutGreenEnd) {
                        ModSetup.biome.fadeOutGreenEnd = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeOutBlueEnd != null && isCreatableInteger(biomeFadeOutBlueEnd.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeOutBlueEnd.getValue());
                    if(i != ModSetup.biome.fadeOutBlueEnd) {
                        ModSetup.biome.fadeOutBlueEnd = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeOutMoveDirectionEndPosX != null && isCreatableInteger(biomeFadeOutMoveDirectionEndPosX.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeOutMoveDirectionEndPosX.getValue());
                    if(i != ModSetup.biome.fadeOutMoveDirectionEndPosX) {
                        ModSetup.biome.fadeOutMoveDirectionEndPosX = i;
                        fileChanged = true;
                    }
                }
                if(biomeFadeOutMoveDirectionEndPosY != null && isCreatableInteger(biomeFadeOutMoveDirectionEndPosY.getValue())) {
                    int i = NumberUtils.createInteger(biomeFadeOutMoveDirectionEndPosY.getValue());
                    if(i != ModSetup.biome.fadeOutMoveDirectionEndPosY) {
                        ModSetup.biome.fadeOutMoveDirectionEndPosY = i;
                        fileChanged = true;
                    }
                }
            } else if(this.page == 1) {
                if(dimensionFadeOutDuration != null && isCreatableInteger(dimensionFadeOutDuration.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeOutDuration.getValue());
                    if(i != ModSetup.dimension.fadeOutDuration) {
                        ModSetup.dimension.fadeOutDuration = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeOutRedEnd != null && isCreatableInteger(dimensionFadeOutRedEnd.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeOutRedEnd.getValue());
                    if(i != ModSetup.dimension.fadeOutRedEnd) {
                        ModSetup.dimension.fadeOutRedEnd = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeOutGreenEnd != null && isCreatableInteger(dimensionFadeOutGreenEnd.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeOutGreenEnd.getValue());
                    if(i != ModSetup.dimension.fadeOutGreenEnd) {
                        ModSetup.dimension.fadeOutGreenEnd = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeOutBlueEnd != null && isCreatableInteger(dimensionFadeOutBlueEnd.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeOutBlueEnd.getValue());
                    if(i != ModSetup.dimension.fadeOutBlueEnd) {
                        ModSetup.dimension.fadeOutBlueEnd = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeOutMoveDirectionEndPosX != null && isCreatableInteger(dimensionFadeOutMoveDirectionEndPosX.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeOutMoveDirectionEndPosX.getValue());
                    if(i != ModSetup.dimension.fadeOutMoveDirectionEndPosX) {
                        ModSetup.dimension.fadeOutMoveDirectionEndPosX = i;
                        fileChanged = true;
                    }
                }
                if(dimensionFadeOutMoveDirectionEndPosY != null && isCreatableInteger(dimensionFadeOutMoveDirectionEndPosY.getValue())) {
                    int i = NumberUtils.createInteger(dimensionFadeOutMoveDirectionEndPosY.getValue());
                    if(i != ModSetup.dimension.fadeOutMoveDirectionEndPosY) {
                        ModSetup.dimension.fadeOutMoveDirectionEndPosY = i;
                        fileChanged = true;
                    }
                }
            }
        }

        // These labels come after the type section, yet y still holds its value from the
        // Text-Align row because the type rows used yy, so Opacity lands at 93.
        xplus = font.width("Opacity");
        gui.text(font, "Opacity", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd + 1;

        xplus = font.width("Render Shadow");
        gui.text(font, "Render Shadow", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd;

        xplus = font.width("Blacklist");
        gui.text(font, "Blacklist", x - xplus, y, ARGB.color(1f, -1));
        y += yAdd;

        xplus = font.width("Size");
        gui.text(font, "Size", x - xplus, y, ARGB.color(1f, -1));

        // Called last, so the registered boxes are drawn after, and over, the hand-drawn buttons
        // and labels.
        super.extractRenderState(gui, mouseX, mouseY, delta);
    }

    /**
     * Empty, so this method draws nothing; the bg button drawn at the start of extractRenderState
     * is the backdrop this class draws.
     */
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

    @Override
    public void onClose() {
        // Runs only when fileChanged is set: the old config is deleted, a fresh provider is filled
        // from the current ModSetup.biome and ModSetup.dimension, and that provider is handed to
        // SimpleConfig under the same name before request() is called. Without a change the config
        // is left as it was.
        if(fileChanged) {
            ModConfigs.CONFIG.delete();
            ModConfigs.configs = new ModConfigProvider();
            ModConfigs.createConfigs(ModSetup.biome, ModSetup.dimension);
            ModConfigs.CONFIG = SimpleConfig.of("hellobiomeconfig").provider(ModConfigs.configs).request();
        }

        // super.onClose runs whether or not the config was rebuilt.
        super.onClose();
    }

    /**
     * Half-open test: the left and top edges count as inside, the right and bottom edges do not.
     * With posX 10 and sizeX 20, x from 10 up to but not including 30 is inside, and the same
     * holds for y.
     */
    public static boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
        return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
    }
}
