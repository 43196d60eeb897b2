/*
 * Holds one process-wide static flag, isfirstopened, which starts false.
 */
package smart.matka.android.Activity;

public class PreConstants {

    public static  boolean isfirstopened = false;

}
