/*
 * Identifies each toolbar button; ToolBarButton logs its name as the analytics item id.
 */
package com.lansavel.fribble.View.Components.Bar.Buttons;

public enum Buttons {
    favorites,
    favorite,
    shuffle,
    reload,
    sound,
    settings,
    previous,
}
