// Stand-in for com.github.dhaval2404.colorpicker.model.ColorSwatch (Dhaval2404 ColorPicker library,
// not served here): only the members the app calls.
package com.github.dhaval2404.colorpicker.model;

/**
 * Only _300 here, while the library lists more shades.
 */
public enum ColorSwatch {
    _300
}
