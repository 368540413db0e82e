// Stand-in for the vilyever socket client's SocketHeartBeatHelper: what to send, and how often (ms), while
// connected.
package com.vilyever.socketclient.helper;

/**
 * Only stores the heartbeat bytes, interval and on/off switch; sending starts disabled.
 */
public class SocketHeartBeatHelper {
    private byte[] defaultSendData = new byte[0];
    private long heartBeatInterval = 30000;
    private boolean sendHeartBeatEnabled;

    public byte[] getDefaultSendData() {
        return defaultSendData;
    }

    public void setDefaultSendData(byte[] defaultSendData) {
        this.defaultSendData = defaultSendData;
    }

    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public void setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
    }

    public boolean isSendHeartBeatEnabled() {
        return sendHeartBeatEnabled;
    }

    public void setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        this.sendHeartBeatEnabled = sendHeartBeatEnabled;
    }
}
