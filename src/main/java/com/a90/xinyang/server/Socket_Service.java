/*
 * Holds a socket connection to the server from onCreate to onDestroy and relays messages between
 * it and the app. Local socket_receiver broadcasts become JSON messages carrying the stored user's
 * id, and incoming JSON is sorted by its status field and passed on as home_receiver broadcasts.
 * The link reconnects when dropped and sends a heartbeat every 9000 ms, and a message that could
 * not go out is kept and resent on the next status 1 message.
 */
package com.a90.xinyang.server;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.a90.xinyang.action.Action;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;
import com.vilyever.socketclient.util.CharsetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Socket_Service extends Service implements SocketClientDelegate, SocketClientSendingDelegate {
    private SocketClient socketClient;
    private static String passid = "";
    private MessageReceiver messageReceiver;
    /**
     * The single outgoing broadcast, created in onCreate and reused for every message, so extras
     * from earlier messages stay on it until overwritten; jsontostr needs onCreate to have run
     * first.
     */
    private Intent intent;
    private String msg;

    public Socket_Service() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        socketinit();
        receiverinit();
        intent = new Intent("home_receiver");
    }

    private void socketinit() {
        /**
         * 初始化Socket
         */

        socketClient = new SocketClient();

        // Port and IP can be overridden through JVM system properties; the port falls back to 6801
        // when the property is unset.
        socketClient.getAddress().setRemotePort(System.getProperty("xinyang.socket.port", "6801"));
        socketClient.getAddress().setRemoteIP(System.getProperty("xinyang.socket.ip", ""));


//         毫秒
        socketClient.getAddress().setConnectionTimeout(9000);
//        发送超时
        socketClient.getSocketPacketHelper().setSendTimeoutEnabled(true);

        socketClient.registerSocketClientDelegate(this);
        socketClient.registerSocketClientSendingDelegate(this);
        socketClient.setCharsetName("UTF-8");
        socketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadToTrailer);
        socketClient.getSocketPacketHelper().setSendTrailerData(new byte[]{});
        socketClient.getSocketPacketHelper().setReceiveTrailerData(new byte[]{});
        // The heartbeat payload is fixed JSON text encoded as UTF-8, the same charset the client
        // uses for strings.
        socketClient.getHeartBeatHelper().setDefaultSendData(CharsetUtil.stringToData("{\"type\":\"9\"}", "UTF-8"));
//         毫秒
        socketClient.getHeartBeatHelper().setHeartBeatInterval(9000);

        socketClient.getHeartBeatHelper().setSendHeartBeatEnabled(true);
        socketClient.connect();

    }

    private void receiverinit() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("socket_receiver");
        messageReceiver = new MessageReceiver();
        // From API 33 the not-exported flag limits delivery to broadcasts sent by this app, as HomeAct does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, filter);
        }

    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            String driver_id = intent.getStringExtra("driver_id");
            String order_id = intent.getStringExtra("id");
            User user = new UserDao().queryForFirst();
            // All three extras and a stored user are required; if any is missing the broadcast is
            // dropped without sending anything.
            if (type != null && driver_id != null && order_id != null && user != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("pass_id", passid);
                    json.put("type", type);
                    json.put("user_id", String.valueOf(user.id));
                    json.put("driver_id", driver_id);
                    // The incoming id extra is sent under the order_id key.
                    json.put("order_id", order_id);
                    send(json.toString() + " ");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void jsontostr(JSONObject jsonObject) throws JSONException {
        // getInt throws if status is missing or not numeric; onResponse catches that and the
        // message is dropped.
        int status = jsonObject.getInt("status");
        intent.putExtra("status", status);

        // Status 1 first resends any pending message, then sends the stored user's id in a type 11
        // message.
        if (status == 1) {
            if (msg != null)
                send(msg);
            User user = new UserDao().queryForFirst();
            if (user != null && user.id != null)
                send("{\"type\":\"11\",\"user_id\":\"" + user.id + "\"}");

        } else if (status == Action.find_driver || status == Action.up_car || status == Action.change_distense
                || status == Action.order_over || status == Action.divering || status == Action.restartlogin) {
            // Only the listed Action statuses are broadcast; any other status just updates the
            // status extra on the reused intent. restartlogin goes out with nothing but the status
            // extra.
            if (status == Action.find_driver || status == Action.order_over || status == Action.up_car) {
                intent.putExtra("", jsonObject.getString("data"));
            } else if (status == Action.divering) {
                intent.putExtra("driver_id", jsonObject.getString("data"));
            } else if (status == Action.change_distense) {
                // For change_distense, data is a nested object holding order_id, distance and
                // travel_time rather than a string.
                JSONObject dataobj = jsonObject.getJSONObject("data");
                intent.putExtra("", dataobj.getString("order_id"));
                intent.putExtra("distance", dataobj.getString("distance"));
                intent.putExtra("travel_time", dataobj.getString("travel_time"));

            }
            sendBroadcast(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and delegate are removed before disconnecting, so onDisconnected cannot
        // start a reconnect on a stopped service.
        unregisterReceiver(messageReceiver);

        socketClient.removeSocketClientDelegate(this);
        socketClient.disconnect();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    @Override
    public void onConnected(SocketClient client) {
        Log.e("----", "");
    }

    @Override
    public void onDisconnected(SocketClient client) {
        Log.e("----", "");
        // Reconnects only when no attempt is running and the link is down, so at most one connect
        // is started from here.
        if (!client.isConnecting() && !client.isConnected()) {
            client.connect();
        }
    }

    @Override
    public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
        // This local msg is the incoming text and hides the pending-outgoing field of the same
        // name.
        String msg = responsePacket.getMessage();
        if (msg != null) {
            try {
                Log.e("-----", msg);
                // Text that is not valid JSON is logged, then dropped in the catch.
                JSONObject jsonObject = new JSONObject(msg);
                jsontostr(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSendPacketBegin(SocketClient client, SocketPacket packet) {

    }

    @Override
    public void onSendPacketEnd(SocketClient client, SocketPacket packet) {
        // Clears the pending message once the library reports that a packet has been sent.
        msg = null;
    }

    @Override
    public void onSendPacketCancel(SocketClient client, SocketPacket packet) {

    }

    @Override
    public void onSendingPacketInProgress(SocketClient client, SocketPacket packet, float progress, int sendedLength) {

    }

    private void send(String msg) {
        // Stored as pending before the connection check; if the socket is down or the text is
        // empty it stays pending, and a later send replaces it, so only the last unsent message is
        // kept.
        this.msg = msg;
        Log.e("", msg);
        if (socketClient != null) {
            if (socketClient.isConnected() && msg != null && !msg.equals("")) {//判断Socket是否已连接
                socketClient.sendString(msg);//发出信息
                this.msg = null;
            }
        }

    }


}
