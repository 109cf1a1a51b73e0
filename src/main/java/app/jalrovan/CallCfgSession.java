/*
 * Groups one session's id, nested config objects, local and remote URIs, port, realm, password,
 * proxy, protocol, timeout, SRTP flag and HdacceleSettings. Every field is public and starts null
 * or 0, and nothing here checks or links them.
 */
package app.jalrovan;

import common.TupBool;

public final class CallCfgSession {
    public int sessionId;
    public CallCfgEntry callCfgInfo;
    public CallCfgAudioSubExtra codecInfo;
    public CallCfgSignalExtra mediaInfo;
    public CallCfgMediaExtra extInfo;
    public CallCfgVideoExtra extraInfo;
    public String localUri;
    public String remoteUri;
    public int port;
    public String realm;
    public String password;
    public String proxy;
    public String protocol;
    public int timeout;
    public TupBool srtpFlag;
    public HdacceleSettings hdAccelerate;
    public String displayName;
    public TupBool secureFlag;
}
