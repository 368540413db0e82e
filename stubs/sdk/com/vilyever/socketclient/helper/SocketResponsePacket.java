// Stand-in for the vilyever socket client's SocketResponsePacket: one message the server wrote, as text.
package com.vilyever.socketclient.helper;

public class SocketResponsePacket {
    private final String message;

    public SocketResponsePacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
