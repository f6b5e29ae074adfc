/*
 * Stand-in for the fingerprint module's identify result: return code, matched template id and
 * score.
 */
package norlavio.data;

public class St_FingerIdentify {
    public int ret;
    public int id;
    public int score;
}
