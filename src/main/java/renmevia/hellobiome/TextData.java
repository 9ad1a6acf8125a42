/*
 * Mutable state for one overlay text. It pairs configuration read by ClientSetup's animator (phase
 * durations, opacity, per-phase colors and offsets, screen position, scale, alignment, blacklist,
 * cooldown) with the running state that the animator updates between calls: the shown name, cycle
 * start tick, current offset and easing progress.
 */
package renmevia.hellobiome;

public class TextData {
    public String textDataID;

    public boolean toggle;
    /**
     * cooldown is the number of animator calls to skip after a cycle ends. tempCooldown is the
     * remaining count, decremented once per call.
     */
    public float cooldown;
    public float tempCooldown;

    public String currentTextName;
    public boolean renderShadow;

    /**
     * Screen position as a percentage of GUI width and height.
     */
    public int posX;
    public int posY;

    public float translateX;
    public float translateY;

    /**
     * Eased phase progress, moved each call toward a target between 0 and 1 and used to scale the
     * offset distance. It is cleared at each new cycle and during the steady phase.
     */
    public float tempFadeInX;
    public float tempFadeInY;
    public float tempNormalX;
    public float tempNormalY;
    public float tempFadeOutX;
    public float tempFadeOutY;

    public String textAlign;

    public int normalDuration;
    public int fadeInDuration;
    public int fadeOutDuration;
    /**
     * Tick at which the current cycle began, compared against the player's tickCount.
     */
    public int startTick;

    public int opacity;
    public String blacklist;

    public int fadeInRedStart;
    public int normalRedStart;
    public int fadeOutRedEnd;
    public int fadeInGreenStart;
    public int normalGreenStart;
    public int fadeOutGreenEnd;
    public int fadeInBlueStart;
    public int normalBlueStart;
    public int fadeOutBlueEnd;

    public int fadeInMoveDirectionStartPosX;
    public int normalMoveDirectionStartPosX;
    public int fadeOutMoveDirectionEndPosX;

    public int fadeInMoveDirectionStartPosY;
    public int normalMoveDirectionStartPosY;
    public int fadeOutMoveDirectionEndPosY;

    public float size;

    /**
     * Parameters named fadeOut...Start fill the fadeOut...End fields. tempCooldown starts equal to
     * cooldown, so the first cycle waits a full cooldown.
     */
    public TextData(String textDataID, boolean toggle, float cooldown, int posX, int posY, String textAlign, int normalDuration, int fadeInDuration, int fadeOutDuration, int opacity, boolean renderShadow, String blacklist, int fadeInRedStart, int normalRedStart, int fadeOutRedStart, int fadeInGreenStart, int normalGreenStart, int fadeOutGreenStart, int fadeInBlueStart, int normalBlueStart, int fadeOutBlueStart, int fadeInMoveDirectionStartPosX, int normalMoveDirectionStartPosX, int fadeOutMoveDirectionEndPosX, int fadeInMoveDirectionStartPosY, int normalMoveDirectionStartPosY, int fadeOutMoveDirectionEndPosY, float size) {
        this.textDataID = textDataID;

        this.toggle = toggle;
        this.cooldown = cooldown;
        this.tempCooldown = this.cooldown;

        this.posX = posX;
        this.posY = posY;

        this.textAlign = textAlign;

        this.normalDuration = normalDuration;
        this.fadeInDuration = fadeInDuration;
        this.fadeOutDuration = fadeOutDuration;

        this.opacity = opacity;
        this.renderShadow = renderShadow;
        this.blacklist = blacklist;

        this.fadeInRedStart = fadeInRedStart;
        this.normalRedStart = normalRedStart;
        this.fadeOutRedEnd = fadeOutRedStart;
        this.fadeInGreenStart = fadeInGreenStart;
        this.normalGreenStart = normalGreenStart;
        this.fadeOutGreenEnd = fadeOutGreenStart;
        this.fadeInBlueStart = fadeInBlueStart;
        this.normalBlueStart = normalBlueStart;
        this.fadeOutBlueEnd = fadeOutBlueStart;

        this.fadeInMoveDirectionStartPosX = fadeInMoveDirectionStartPosX;
        this.normalMoveDirectionStartPosX = normalMoveDirectionStartPosX;
        this.fadeOutMoveDirectionEndPosX = fadeOutMoveDirectionEndPosX;

        this.fadeInMoveDirectionStartPosY = fadeInMoveDirectionStartPosY;
        this.normalMoveDirectionStartPosY = normalMoveDirectionStartPosY;
        this.fadeOutMoveDirectionEndPosY = fadeOutMoveDirectionEndPosY;

        this.size = size;

    }

    /**
     * Leaves every field at its default, with null strings and zero numbers. toggle is therefore
     * false, and nothing is drawn until the fields are set.
     */
    public TextData(){

    }
}
