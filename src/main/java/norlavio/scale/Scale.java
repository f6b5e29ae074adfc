package norlavio.scale;

/**
 * A polled scale: the manager calls sendWeightRequest on one thread and getWeight on another, so
 * implementations must tolerate both running concurrently.
 */
public interface Scale {

    /**
     * Request the current weight.
     *
     * @return <code>ScaleData</code> object that contains the weight parameter, or null if failed
     */
    public ScaleData sendWeightRequest();

    /**
     * Send Zero Command for zero the current weight
     */
    public void sendZeroRequest();

    /**
     * Get the request interval of this scale(in ms)
     */
    public int getRequestInterval();

    /**
     * Stop the periodic reading of data so the uart can be used by others.
     */
    public void stopRead();

    /**
     * Get the real time current weight.
     *
     * @return <code>ScaleData</code> object that contains the weight parameter, or null if failed
     */
    public ScaleData getWeight();

    /**
     * Perform all clean up
     */
    public void close();

}
