/*
 * Holds one public int array of thirteen styleable ids, in the order listed.
 */
package app.ui.styleable;

public final class StyleableAttrs {
    
    public static final int[] styleableIds= new int[]{16843037, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689
    };
}
