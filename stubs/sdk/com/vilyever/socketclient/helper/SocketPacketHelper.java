// Stand-in for the vilyever socket client's SocketPacketHelper: the bytes that end each sent and each received
// message. Reading always runs to the receive trailer; with an empty one, to a line break (the server stand-in
// ends each push with one).
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {
    public enum ReadStrategy { AutoReadToTrailer }

    private byte[] sendTrailerData = new byte[0];
    private byte[] receiveTrailerData = new byte[0];

    /** Writes are small and local here; no timeout is kept. */
    public void setSendTimeoutEnabled(boolean enabled) {
    }

    /** AutoReadToTrailer is the only strategy offered. */
    public void setReadStrategy(ReadStrategy readStrategy) {
    }

    public byte[] getSendTrailerData() {
        return sendTrailerData;
    }

    public void setSendTrailerData(byte[] sendTrailerData) {
        this.sendTrailerData = sendTrailerData;
    }

    public byte[] getReceiveTrailerData() {
        return receiveTrailerData;
    }

    public void setReceiveTrailerData(byte[] receiveTrailerData) {
        this.receiveTrailerData = receiveTrailerData;
    }
}
