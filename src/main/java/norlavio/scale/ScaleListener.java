package norlavio.scale;

/**
 * ScaleManager delivers on the main looper, ScaleManagerCus calls it from its reader thread.
 */
public interface ScaleListener {
/**
 * Notify by the ScaleManager when a valid weight is received
 * @param weight the measured weight
 */
    public void onWeightReceived(ScaleData weight);

}
