/*
 * Controller placements, each with a display label; toEnum maps the stored ints 0, 1 and 2 to
 * righthand, lefthand and righthand_old, and any other int to righthand.
 */
package com.game.sh_crew.pocketrogue.core;

public enum ControllerLayout {

    righthand("GamePad : Right-Hand"),
    lefthand("GamePad : Left-Hand"),
    righthand_old("GamePad : Right-Hand(old)");

    private String value;

    private ControllerLayout(String value) {
        this.value = value;
    }

    public static ControllerLayout toEnum(int value){

        switch (value){
            case 1:
                return lefthand;
            case 2:
                return righthand_old;
            case 0:
            default:
                return righthand;
        }
    }


    public String getValue() {
        return value;
    }
}
