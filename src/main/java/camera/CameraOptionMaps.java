package camera;

import java.util.HashMap;

import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.WhiteBalance;

/**
 * Integer codes for the facing, white-balance and flash options.
 * <p>
 * The maps are filled once in static initializers.
 */
public final class CameraOptionMaps {

    /**
     * Integer code for each facing.
     */
    public static final HashMap<Facing, Integer> FACING_VALUES = new HashMap<>();

    static {
        FACING_VALUES.put(Facing.BACK, 1);
        FACING_VALUES.put(Facing.FRONT, 0);
    }

    /**
     * Integer code for each white-balance option.
     */
    public static final HashMap<WhiteBalance, Integer> WHITE_BALANCE_VALUES = new HashMap<>();

    static {
        WHITE_BALANCE_VALUES.put(WhiteBalance.AUTO, 1);
        WHITE_BALANCE_VALUES.put(WhiteBalance.CLOUDY, 6);
        WHITE_BALANCE_VALUES.put(WhiteBalance.DAYLIGHT, 5);
        WHITE_BALANCE_VALUES.put(WhiteBalance.FLUORESCENT, 3);
        WHITE_BALANCE_VALUES.put(WhiteBalance.INCANDESCENT, 2);
    }

    /**
     * Integer code for each flash option.
     */
    public static final HashMap<Flash, Integer> FLASH_VALUES = new HashMap<>();

    static {
        FLASH_VALUES.put(Flash.OFF, 0);
        FLASH_VALUES.put(Flash.ON, 18);
    }

    public static CameraOptionMaps instance;

    /**
     * Returns the first key mapped to the given value, or null if there is none.
     */
    public static Control findKeyByValue(Integer targetValue, HashMap<? extends Control, Integer> map) {
        // The scan walks every key, so lookup cost grows with the map size. HashMap iteration
        // order is not fixed, so if two keys share a value, which one is returned is not fixed
        // either.
        for (Control key : map.keySet()) {
            // targetValue must not be null or this throws NullPointerException. equals compares
            // the boxed Integers by value, not by identity.
            if (targetValue.equals(map.get(key))) {
                return key;
            }
        }
        return null;
    }
}
