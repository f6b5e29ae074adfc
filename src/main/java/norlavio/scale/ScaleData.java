package norlavio.scale;

/**
 * Weight is an int; ScaleManagerCus stores it as the parsed value times 1000.
 */
public interface ScaleData {

    /**
     * Gets the current net weight
     *
     * @return the current net weight
     */
    public int getNetWeight();

    /**
     * Determine if the current weight is stable
     *
     * @return {@code true} if the current weight is stable
     */
    public boolean isStable();

    /**
     * Check if there was an overweight event
     *
     * @return {@code true} if there was an overweight event
     */
    public boolean isOverweight();

    /**
     * Check if there was an underweight event
     *
     * @return {@code true} if there was an underweight event
     */
    public boolean isUnderweight();

    /**
     * Check if data response is error of device
     *
     * @return {@code true} is error produced
     */
    public boolean isError();
}
