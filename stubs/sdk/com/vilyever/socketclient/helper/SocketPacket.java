// Stand-in for the vilyever socket client's SocketPacket: bytes the client sends.
package com.vilyever.socketclient.helper;

public class SocketPacket {
    private final byte[] data;

    public SocketPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
