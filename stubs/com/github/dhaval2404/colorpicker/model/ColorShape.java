// Stand-in for com.github.dhaval2404.colorpicker.model.ColorShape (Dhaval2404 ColorPicker library,
// not served here): only the members the app calls.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    CIRCLE,
    SQAURE
}
