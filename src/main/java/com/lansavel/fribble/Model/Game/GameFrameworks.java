/*
 * Groups games by the framework that runs them. games() builds a new mutable list on every call,
 * so callers can change it freely. construct holds 22 games and each other framework exactly one,
 * while bubbleShooter, chargeIt, tangram and tileMatch appear in no list.
 */
package com.lansavel.fribble.Model.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public enum GameFrameworks {
    construct,
    phaser,
    three,
    unity,
    js;

    /**
     * GameInterface tests membership in construct's list to choose how to call into a game's page.
     * Games outside it, unlisted ones included, get the plain global-function form.
     */
    public ArrayList<Games> games() {
        switch (this) {
            case construct:
                return new ArrayList<>(Arrays.asList(
                        Games.blocksPuzzle,
                        Games.bubbleSort,
                        Games.brickBreaker,
                        Games.colorMatch,
                        Games.colorUp,
                        Games.colorValley,
                        Games.dropTheNumber,
                        Games.housePaint,
                        Games.howToLoot,
                        Games.hue,
                        Games.liquidSort,
                        Games.mathUp,
                        Games.make7,
                        Games.mazeFill,
                        Games.neon2048,
                        Games.numberSnake,
                        Games.paperFold,
                        Games.pipeConnect,
                        Games.riseUp,
                        Games.snakeColorBreak,
                        Games.ten,
                        Games.wordConnect
                ));
            case phaser:
                return new ArrayList<>(Collections.singletonList(Games.onet));
            case three:
                return new ArrayList<>(Collections.singletonList(Games.towerBlocks));
            case unity:
                return new ArrayList<>(Collections.singletonList(Games.match3d));
            case js:
                return new ArrayList<>(Collections.singletonList(Games.ojello));
            default:
                return new ArrayList<>();
        }
    }
}
