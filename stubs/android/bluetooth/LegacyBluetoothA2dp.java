/*
 * Stand-in for the hidden pre-3.0 android.bluetooth.BluetoothA2dp (Android 2.x): the A2DP sink proxy
 * the app uses below API 11. The name BluetoothA2dp is taken by the public proxy class in the API jar,
 * so this one is named apart. It keeps each device's sink state here and sends the hidden
 * SINK_STATE_CHANGED broadcast on every change, as the Bluetooth service did.
 */
package android.bluetooth;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class LegacyBluetoothA2dp {

    public static final String ACTION_SINK_STATE_CHANGED = "android.bluetooth.a2dp.action.SINK_STATE_CHANGED";
    public static final String EXTRA_SINK_STATE = "android.bluetooth.a2dp.extra.SINK_STATE";
    public static final String EXTRA_PREVIOUS_SINK_STATE = "android.bluetooth.a2dp.extra.PREVIOUS_SINK_STATE";
    public static final int STATE_PLAYING = 4;

    /** device address -> sink state, shared by every proxy like the one service behind them */
    private static final Map<String, Integer> states = new HashMap<String, Integer>();

    private final Context context;

    public LegacyBluetoothA2dp(Context context) {
        this.context = context;
    }

    public boolean connectSink(BluetoothDevice device) {
        setState(device, BluetoothProfile.STATE_CONNECTED);
        return true;
    }

    public boolean disconnectSink(BluetoothDevice device) {
        setState(device, BluetoothProfile.STATE_DISCONNECTED);
        return true;
    }

    public boolean isSinkConnected(BluetoothDevice device) {
        int state = getSinkState(device);
        return state == BluetoothProfile.STATE_CONNECTED || state == STATE_PLAYING;
    }

    public int getSinkState(BluetoothDevice device) {
        synchronized (states) {
            Integer state = states.get(device.getAddress());
            return state != null ? state : BluetoothProfile.STATE_DISCONNECTED;
        }
    }

    private void setState(BluetoothDevice device, int state) {
        int previous = getSinkState(device);
        synchronized (states) {
            states.put(device.getAddress(), state);
        }
        if (previous != state) {
            Intent intent = new Intent(ACTION_SINK_STATE_CHANGED);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
            intent.putExtra(EXTRA_SINK_STATE, state);
            intent.putExtra(EXTRA_PREVIOUS_SINK_STATE, previous);
            context.sendBroadcast(intent);
        }
    }
}
