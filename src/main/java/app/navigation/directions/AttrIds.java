/*
 * Holds four public static int arrays of attribute ids, with one, four, one and one entries; final
 * fixes only the references.
 */
package app.navigation.directions;

public final class AttrIds {
    
    public static final int[] attrIdSingle = new int[]{2130969309};
    
    public static final int[] attrIdGroup = new int[]{2130968762, 2130969723, 2130969724, 2130969725};
    
    public static final int[] attrIdOther = new int[]{2130969771};
    
    public static final int[] attrId_Extra = new int[]{2130968702};
    
}
