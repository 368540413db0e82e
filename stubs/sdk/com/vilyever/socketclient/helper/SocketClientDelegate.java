// Stand-in for the vilyever socket client's SocketClientDelegate: told on the main thread.
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}
