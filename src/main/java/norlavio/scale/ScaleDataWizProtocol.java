/*
 * Mutable weight reading that a parser fills through the setters and a listener reads through the
 * ScaleData getters; no value is checked, so each field holds whatever was last set.
 */
package norlavio.scale;

public class ScaleDataWizProtocol implements ScaleData {
    private int netWeight;
    private boolean stable;
    private boolean underweight;
    private boolean overweight;
    /**
     * Starts false explicitly, while the other fields take Java defaults, so a reading built only
     * with setError(true) reports zero weight, not stable, and neither over- nor underweight.
     */
    private boolean error = false;

    public void setNetWeight(int netWeight) {
        this.netWeight = netWeight;
    }

    public void setStable(boolean stable) {
        this.stable = stable;
    }

    @Override
    public int getNetWeight() {
        return netWeight;
    }

    @Override
    public boolean isStable() {
        return stable;
    }

    public void setUnderweight(boolean underweight) {
        this.underweight = underweight;
    }

    public void setOverweight(boolean overweight) {
        this.overweight = overweight;
    }

    @Override
    public boolean isUnderweight() {
        return underweight;
    }

    @Override
    public boolean isOverweight() {
        return overweight;
    }

    @Override
    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
