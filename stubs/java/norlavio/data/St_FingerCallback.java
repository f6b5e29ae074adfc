/*
 * Stand-in for the fingerprint module's event record: event code and parameter, a text for the
 * user and whether the step succeeded.
 */
package norlavio.data;

public class St_FingerCallback {
    public int m_iEvent;
    public int m_iEventPara;
    public String m_strInfo;
    public boolean m_bSuccess;
}
