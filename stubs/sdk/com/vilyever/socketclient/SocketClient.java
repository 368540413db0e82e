// Stand-in for the vilyever socket client (a library no registry serves): a small working TCP client. connect()
// connects on a background thread; each message the server writes (up to the receive trailer, see
// SocketPacketHelper) goes to onResponse; sends and heartbeats are written in order on a writer thread; every
// delegate is told on the main thread, and onDisconnected when a connection fails or drops.
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.util.CharsetUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Keeps at most one Connection: connect() returns at once while one is open or being made, and
 * run() publishes it under the client's lock before telling onConnected. The heartbeat is
 * re-posted on the main thread only while the connection it started with is still current, so a
 * disconnect or reconnect ends it. Bytes read are buffered until the receive trailer appears,
 * which is a newline when the trailer is empty. Each complete message is decoded with the charset
 * and delivered unless blank, and a partial tail waits for the next read. When reading ends, the
 * connection is cleared only if still current, then closed.
 */
public class SocketClient {
    private static final byte[] LINE_BREAK = {'\n'};

    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    private final SocketHeartBeatHelper heartBeatHelper = new SocketHeartBeatHelper();
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientSendingDelegate> sendingDelegates = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String charsetName = "UTF-8";
    private volatile boolean connecting;
    private volatile Connection connection;

    private static class Connection {
        final Socket socket;
        final ExecutorService writer = Executors.newSingleThreadExecutor(r -> daemon(r, "SocketClient writer"));

        Connection(Socket socket) {
            this.socket = socket;
        }

        void close() {
            writer.shutdown();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.remove(delegate);
    }

    public void registerSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        sendingDelegates.add(delegate);
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public boolean isConnected() {
        return connection != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public synchronized void connect() {
        if (connecting || connection != null) {
            return;
        }
        connecting = true;
        daemon(this::run, "SocketClient").start();
    }

    public synchronized void disconnect() {
        Connection c = connection;
        connection = null;
        if (c != null) {
            c.close();
        }
    }

    public SocketPacket sendString(String message) {
        return send(CharsetUtil.stringToData(message, charsetName));
    }

    private SocketPacket send(final byte[] data) {
        final Connection c = connection;
        if (c == null) {
            return null;
        }
        final SocketPacket packet = new SocketPacket(data);
        c.writer.execute(() -> {
            tellSending(d -> d.onSendPacketBegin(this, packet));
            try {
                OutputStream out = c.socket.getOutputStream();
                out.write(data);
                out.write(socketPacketHelper.getSendTrailerData());
                out.flush();
                tellSending(d -> d.onSendPacketEnd(this, packet));
            } catch (IOException e) {
                tellSending(d -> d.onSendPacketCancel(this, packet));
            }
        });
        return packet;
    }

    private void run() {
        Socket socket = new Socket();
        Connection c;
        try {
            socket.connect(new InetSocketAddress(address.getRemoteIP(), Integer.parseInt(address.getRemotePort().trim())),
                    address.getConnectionTimeout());
            synchronized (this) {
                c = connection = new Connection(socket);
                connecting = false;
            }
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            connecting = false;
            tell(d -> d.onDisconnected(this));
            return;
        }
        tell(d -> d.onConnected(this));
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connection == c) {
                    if (heartBeatHelper.isSendHeartBeatEnabled()) {
                        send(heartBeatHelper.getDefaultSendData());
                    }
                    main.postDelayed(this, heartBeatHelper.getHeartBeatInterval());
                }
            }
        }, heartBeatHelper.getHeartBeatInterval());
        try {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                pending.write(chunk, 0, n);
                byte[] data = pending.toByteArray();
                byte[] trailer = socketPacketHelper.getReceiveTrailerData();
                if (trailer.length == 0) {
                    trailer = LINE_BREAK;
                }
                int start = 0;
                for (int end; (end = indexOf(data, trailer, start)) >= 0; start = end + trailer.length) {
                    deliver(Arrays.copyOfRange(data, start, end));
                }
                pending.reset();
                pending.write(data, start, data.length - start);
            }
        } catch (IOException ignored) {
        }
        synchronized (this) {
            if (connection == c) {
                connection = null;
            }
        }
        c.close();
        tell(d -> d.onDisconnected(this));
    }

    private void deliver(byte[] bytes) throws IOException {
        final String message = new String(bytes, charsetName);
        if (!message.trim().isEmpty()) {
            tell(d -> d.onResponse(this, new SocketResponsePacket(message)));
        }
    }

    private void tell(Consumer<SocketClientDelegate> event) {
        main.post(() -> {
            for (SocketClientDelegate d : delegates) event.accept(d);
        });
    }

    private void tellSending(Consumer<SocketClientSendingDelegate> event) {
        main.post(() -> {
            for (SocketClientSendingDelegate d : sendingDelegates) event.accept(d);
        });
    }

    /** Daemon threads, so an open connection does not keep the process alive. */
    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i + part.length <= data.length; i++) {
            boolean match = true;
            for (int j = 0; j < part.length && match; j++) {
                match = data[i + j] == part[j];
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }
}
